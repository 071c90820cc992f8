package org.nordenix.star_miner_reborn;

import static org.junit.jupiter.api.Assertions.assertEquals;

import gravity_changer.api.GravityChangerAPI;

import java.util.EnumSet;
import java.util.Map;

import net.fabricmc.loader.impl.Main;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2753;
import net.minecraft.class_4970;

import org.junit.jupiter.api.Test;

class PlacementTest {
    private static class_2350 placedFacing(class_2350 gravity, EnumSet<class_2350> allowed) {
        Main.launch();
        class_2753 facing = new class_2753("facing", allowed);
        class_2248 block = new class_2248(new class_4970.class_2251());
        // The default state is set by hand, so field_11043 is what placement returns whenever it
        // leaves the facing alone.
        block.defaultState = new class_2680(block, Map.of(facing, class_2350.field_11043));
        class_1657 player = new class_1657(new class_1937(false));
        GravityChangerAPI.setBaseGravityDirection(player, gravity);
        // method_9605 gets a context built from the player alone.
        return block.method_9605(new class_1750(player)).method_11654(facing);
    }

    @Test
    void blockPlacedUnderChangedGravityFacesUp() {
        assertEquals(class_2350.field_11036, placedFacing(class_2350.field_11034, EnumSet.allOf(class_2350.class)));
    }

    @Test
    void facingWithoutUpOrGravityDownKeepsTheDefault() {
        EnumSet<class_2350> horizontal = EnumSet.of(class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034);
        assertEquals(class_2350.field_11043, placedFacing(class_2350.field_11034, horizontal));
        assertEquals(class_2350.field_11043, placedFacing(class_2350.field_11033, EnumSet.allOf(class_2350.class)));
    }
}
