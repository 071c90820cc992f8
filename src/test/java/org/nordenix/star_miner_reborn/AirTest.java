/*
 * Checks the air drain that runs on each world tick. A mob in open space loses air and then
 * health. An effect on one player, or an enchantment on a diving helmet, keeps air full. Diving
 * gear spends the backtank's Air value before the wearer's own air. A mob near a planetary gravity
 * block stays at full air. Each test builds its own class_1937 and ticks it by hand, while the two
 * items are made once for the whole class.
 */
package org.nordenix.star_miner_reborn;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.fabricmc.loader.impl.Main;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7923;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.nordenix.star_miner_reborn.block.PlanetaryGravityBlock;

class AirTest {
    private static class_1792 helmet;
    private static class_1792 backtank;

    @BeforeAll
    static void registerCreateItems() {
        Main.launch();
        helmet = new class_1792(new class_1792.class_1793());
        // The helmet is a fresh item that is never registered, so the air code can only know it as
        // diving gear through the c:diving_gear tag.
        helmet.tags.add(class_6862.method_40092(class_7923.field_41178, new class_2960("c", "diving_gear")));
        // The backtank, by contrast, carries no tag and must be registered under
        // create:copper_backtank to be found.
        backtank = class_2378.method_10230(class_7923.field_41178, new class_2960("create", "copper_backtank"), new class_1792(new class_1792.class_1793()));
    }

    private static void tick(class_1937 world, int ticks) {
        for (int i = 0; i < ticks; i++) world.tick();
    }

    @Test
    void mobInSpaceLosesAirThenHealth() {
        class_1937 world = new class_1937(false);
        class_1309 mob = Main.spawn(new class_1309(world), 0, 64, 0);
        tick(world, 1);
        // After one tick the value is 295, which is 5 below the 300 the other tests keep, so open
        // space costs 5 air per tick.
        assertEquals(295, mob.method_5669());
        // With air forced to 0, two more ticks must take health, leaving 16.
        mob.method_5855(0);
        tick(world, 2);
        assertEquals(16, mob.getHealth());
    }

    @Test
    void waterBreathingAndRespirationKeepAir() {
        class_1937 world = new class_1937(false);
        class_1657 breather = Main.spawn(new class_1657(world), 0, 64, 0);
        breather.effects.add(class_1294.field_5923);
        class_1657 diver = Main.spawn(new class_1657(world), 0, 64, 0);
        diver.method_31548().armor[3] = new class_1799(helmet);
        diver.method_31548().armor[3].enchantments.put(class_1893.field_9127, 1);
        tick(world, 10);
        assertEquals(300, breather.method_5669());
        assertEquals(300, diver.method_5669());
    }

    @Test
    void divingGearDrainsTheBacktankThenAir() {
        class_1937 world = new class_1937(false);
        class_1657 diver = Main.spawn(new class_1657(world), 0, 64, 0);
        diver.method_31548().armor[3] = new class_1799(helmet);
        diver.method_31548().armor[2] = new class_1799(backtank);
        // Air 3 drops only to 1 over 40 ticks while the diver stays at 300. The backtank therefore
        // pays 2 units across those ticks, not one per tick.
        diver.method_31548().armor[2].method_7948().method_10569("Air", 3);
        tick(world, 40);
        assertEquals(300, diver.method_5669());
        assertEquals(1, diver.method_31548().armor[2].method_7948().method_10550("Air"));
        // Once the backtank reads 0, one tick costs the diver 5 air, the same rate as with no
        // gear.
        diver.method_31548().armor[2].method_7948().method_10569("Air", 0);
        tick(world, 1);
        assertEquals(295, diver.method_5669());
    }

    @Test
    void airStaysFullWithinAGravityField() {
        class_1937 world = new class_1937(false);
        world.method_8652(new class_2338(0, 64, 0), PlanetaryGravityBlock.PLANETARY_GRAVITY_BLOCK.method_9564(), 3);
        // The mob stands 20 blocks along x from the block at 0, 64, 0, and must be within its
        // range for air to stay at 300.
        class_1309 mob = Main.spawn(new class_1309(world), 20.5, 64.5, 0.5);
        tick(world, 10);
        assertEquals(300, mob.method_5669());
    }
}
