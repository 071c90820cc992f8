/*
 * Renders the planetary gravity block's range box once on a client world and checks the recorded
 * lines. It expects 24 vertices, every coordinate -75 or 76, colour 1, 0, 0, 1, eight distinct
 * corners, and one push matched by one pop on the matrix stack.
 */
package org.nordenix.star_miner_reborn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.fabricmc.loader.impl.Main;
import net.minecraft.class_1921;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5614;

import org.junit.jupiter.api.Test;
import org.nordenix.star_miner_reborn.block.PlanetaryGravityBlock;
import org.nordenix.star_miner_reborn.block.PlanetaryGravityBlockEntity;

class RenderTest {
    @Test
    void rangeBoxIsDrawnAsRedLines() {
        Main.launch();
        class_1937 world = new class_1937(true);
        class_2338 pos = new class_2338(0, 64, 0);
        world.method_8652(pos, PlanetaryGravityBlock.PLANETARY_GRAVITY_BLOCK.method_9564(), 3);
        class_4587 matrices = new class_4587();
        class_4597 buffers = new class_4597();
        BlockEntityRendererRegistry.get(PlanetaryGravityBlockEntity.TYPE).create(new class_5614.class_5615())
                .method_3569((PlanetaryGravityBlockEntity) world.method_8321(pos), 0, matrices, buffers, 0, 0);

        List<double[]> vertices = buffers.getBuffer(class_1921.method_23594()).vertices;
        // 24 vertices means 12 box edges with two ends each, so each of the 8 corners appears
        // three times.
        assertEquals(24, vertices.size());
        for (double[] vertex : vertices) {
            // The coordinates are relative to the block at 0, 64, 0. Running from -75 to 76 spans
            // 151 blocks: 75 past each face plus the block itself.
            for (int axis = 0; axis < 3; axis++) assertTrue(List.of(-75.0, 76.0).contains(vertex[axis]));
            assertEquals(List.of(1.0, 0.0, 0.0, 1.0), List.of(vertex[3], vertex[4], vertex[5], vertex[6]));
        }
        assertEquals(8, vertices.stream().map(v -> List.of(v[0], v[1], v[2])).distinct().count());
        // Equal push and pop counts mean the renderer leaves the matrix stack as it found it.
        assertEquals(1, matrices.pushes);
        assertEquals(1, matrices.pops);
    }
}
