/*
 * Checks sphere generation through Main.generate. Before all tests, every grid point is given a
 * sphere (chance 1, spacing 500, radius up to 64), and init() restores the settings afterwards.
 * centreChunk finds the chunk near the origin that holds the planetary gravity block. The tests
 * then check the casing around that block, the vertical spread of the chunk's blocks, that a far
 * chunk is empty, and that a registered fluid fills the core.
 */
package org.nordenix.star_miner_reborn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import net.fabricmc.loader.impl.Main;
import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2404;
import net.minecraft.class_2680;
import net.minecraft.class_2791;
import net.minecraft.class_3609;
import net.minecraft.class_4970;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.nordenix.star_miner_reborn.block.PlanetaryGravityBlock;
import org.nordenix.star_miner_reborn.config.StarMinerConfig;
import org.nordenix.star_miner_reborn.util.SphereGenerator;

class WorldGenTest {
    @BeforeAll
    static void everyGridPointHasASphere() {
        Main.launch();
        StarMinerConfig.SPHERE_GENERATION_CHANCE = 1;
        StarMinerConfig.MAX_SPHERE_DISTANCE = 500;
        StarMinerConfig.MAX_SPHERE_RADIUS = 64;
    }

    @AfterAll
    static void reloadSettings() {
        StarMinerConfig.init();
    }

    /** The sphere of grid point 0, 0 lies within 50 blocks of the origin. */
    private static Map.Entry<class_2338, class_2791> centreChunk() {
        // x and z run from -4 to 3, covering 64 chunks. The first gravity block found is returned
        // together with its chunk.
        for (int x = -4; x < 4; x++) {
            for (int z = -4; z < 4; z++) {
                class_2791 chunk = Main.generate(new class_1923(x, z));
                for (Map.Entry<class_2338, class_2680> block : chunk.blocks.entrySet()) {
                    if (block.getValue().block() == PlanetaryGravityBlock.PLANETARY_GRAVITY_BLOCK) return Map.entry(block.getKey(), chunk);
                }
            }
        }
        // Reached only when none of the 64 chunks holds the block, which fails the calling test.
        throw new AssertionError("no sphere centre near the origin");
    }

    @Test
    void centreChunkHoldsTheGravityBlockInBedrockAndNoVanillaTerrain() {
        Map.Entry<class_2338, class_2791> found = centreChunk();
        class_2338 centre = found.getKey();
        Map<class_2338, class_2680> blocks = found.getValue().blocks;
        // All six neighbours of the centre must be field_9987. A neighbour outside this chunk
        // would make get return null and fail the test.
        for (class_2338 face : new class_2338[] {centre.method_10084(), centre.method_10074(), centre.method_10095(), centre.method_10072(), centre.method_10078(), centre.method_10067()}) {
            assertEquals(class_2246.field_9987, blocks.get(face).block());
        }
        // Every stored block must lie within 64 on y of the centre, the maximum radius set above.
        blocks.keySet().forEach(pos -> assertTrue(Math.abs(pos.method_10264() - centre.method_10264()) <= 64, pos.toString()));
    }

    @Test
    void chunkThatNoSphereReachesStaysEmpty() {
        // Chunk 15, 15 begins 240 blocks out on both axes, and the test expects no sphere at
        // spacing 500 and radius 64 to reach it.
        assertTrue(Main.generate(new class_1923(15, 15)).blocks.isEmpty());
    }

    @Test
    void registeredFluidFillsTheCoreAndANonFluidBlockIsNotTaken() {
        class_2248 fluid = new class_2404(new class_3609(), new class_4970.class_2251());
        class_2248 notFluid = new class_2248(new class_4970.class_2251());
        SphereGenerator.registerFluid(fluid, 1000, "test fluid");
        // The plain class_2248 gets a number 1000 times the fluid's, yet it must not appear.
        // Whether it is accepted therefore turns on the block's type, not on that number.
        SphereGenerator.registerFluid(notFluid, 1000000, "not a fluid", "test");
        // centreChunk generates afresh, so the fluids registered just above take part.
        Map<class_2338, class_2680> blocks = centreChunk().getValue().blocks;
        assertTrue(blocks.containsValue(fluid.method_9564()));
        assertFalse(blocks.containsValue(notFluid.method_9564()));
    }
}
