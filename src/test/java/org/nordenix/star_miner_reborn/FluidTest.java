/*
 * Checks which fluids spread under the fluid settings. Each check places water or lava in a fresh
 * class_1937, ticks once and looks for states on two neighbours. The settings are assigned by
 * hand, so init() after all tests reloads them from the file.
 */
package org.nordenix.star_miner_reborn;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.fabricmc.loader.impl.Main;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.nordenix.star_miner_reborn.config.StarMinerConfig;

class FluidTest {
    @AfterAll
    static void reloadSettings() {
        StarMinerConfig.init();
    }

    private static boolean spreads(class_2248 fluid) {
        class_1937 world = new class_1937(false);
        class_2338 pos = new class_2338(0, 64, 0);
        world.method_8652(pos, fluid.method_9564(), 3);
        world.tick();
        return world.method_8320(pos.method_10074()) != null && world.method_8320(pos.method_10078()) != null;
    }

    private static void assertFlow(boolean disable, boolean allowWater, boolean water, boolean lava) {
        StarMinerConfig.DISABLE_FLUID_FLOW = disable;
        StarMinerConfig.ALLOW_WATER_FLOW = allowWater;
        // Lava's own switch stays false, so the lava result reflects only DISABLE_FLUID_FLOW.
        StarMinerConfig.ALLOW_LAVA_FLOW = false;
        assertEquals(water, spreads(class_2246.field_10382), "water");
        assertEquals(lava, spreads(class_2246.field_10164), "lava");
    }

    @Test
    void waterAndLavaFlowOnlyAsTheSettingsAllow() {
        Main.launch();
        // With flow disabled, water spreads only when allowWater is set and lava never spreads.
        // With flow enabled, both spread even though both allow flags are false.
        assertFlow(true, false, false, false);
        assertFlow(true, true, true, false);
        assertFlow(false, false, true, true);
    }
}
