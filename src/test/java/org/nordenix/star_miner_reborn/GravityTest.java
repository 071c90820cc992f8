package org.nordenix.star_miner_reborn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gravity_changer.api.GravityChangerAPI;

import net.fabricmc.loader.impl.Main;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.nordenix.star_miner_reborn.block.PlanetaryGravityBlock;
import org.nordenix.star_miner_reborn.block.PlanetaryGravityBlockEntity;

class GravityTest {
    private static final class_2338 BLOCK = new class_2338(0, 64, 0);

    @BeforeAll
    static void launch() {
        Main.launch();
    }

    private static class_1937 worldWithBlock(boolean client) {
        class_1937 world = new class_1937(client);
        world.method_8652(BLOCK, PlanetaryGravityBlock.PLANETARY_GRAVITY_BLOCK.method_9564(), 3);
        return world;
    }

    private static void tick(class_1937 world, int ticks) {
        for (int i = 0; i < ticks; i++) world.tick();
    }

    @Test
    void entityInRangeIsPulledTowardTheBlockAndOneBeyondFloats() {
        class_1937 world = worldWithBlock(false);
        // near is 10 blocks out on x. far is 70 out on x and 70 above, and the test expects it to
        // stay unaffected.
        class_1309 near = Main.spawn(new class_1309(world), 10.5, 64.5, 0.5);
        class_1309 far = Main.spawn(new class_1309(world), 70.5, 134.5, 0.5);
        // Air starts at 100 so that the refill to 300 can be seen.
        near.method_5855(100);
        tick(world, 20);
        assertEquals(class_2350.field_11039, GravityChangerAPI.getGravityDirection(near));
        assertFalse(near.hasNoGravity());
        assertEquals(300, near.method_5669());
        assertEquals(class_2350.field_11033, GravityChangerAPI.getGravityDirection(far));
        assertTrue(far.hasNoGravity());
    }

    @Test
    void entityThatLeavesTheBoxIsReleased() {
        class_1937 world = worldWithBlock(false);
        class_1309 entity = Main.spawn(new class_1309(world), 10.5, 64.5, 0.5);
        tick(world, 20);
        // After a jump to 500 out on x, a single tick is enough to restore the default direction
        // and make the entity float.
        entity.setPosition(500.5, 64.5, 0.5);
        tick(world, 1);
        assertEquals(class_2350.field_11033, GravityChangerAPI.getGravityDirection(entity));
        assertTrue(entity.hasNoGravity());
    }

    @Test
    void replacedBlockReleasesItsEntitiesAndNoLongerPulls() {
        class_1937 world = worldWithBlock(false);
        PlanetaryGravityBlockEntity blockEntity = (PlanetaryGravityBlockEntity) world.method_8321(BLOCK);
        class_1309 entity = Main.spawn(new class_1309(world), 10.5, 64.5, 0.5);
        tick(world, 20);
        // Replacing the block releases the entity at once, before any tick: the old block entity's
        // range reads 0 and the direction is already the default.
        world.method_8652(BLOCK, class_2246.field_10340.method_9564(), 3);
        assertEquals(0, blockEntity.getGravityRange());
        assertEquals(class_2350.field_11033, GravityChangerAPI.getGravityDirection(entity));
        // Twenty further ticks show that the removed block entity no longer pulls.
        tick(world, 20);
        assertEquals(class_2350.field_11033, GravityChangerAPI.getGravityDirection(entity));
    }

    @Test
    void clientWorldChangesNothing() {
        class_1937 world = worldWithBlock(true);
        class_1309 entity = Main.spawn(new class_1309(world), 10.5, 64.5, 0.5);
        // On a client world, neither the direction nor the air of 100 may change after 20 ticks.
        entity.method_5855(100);
        tick(world, 20);
        assertEquals(class_2350.field_11033, GravityChangerAPI.getGravityDirection(entity));
        assertEquals(100, entity.method_5669());
    }
}
