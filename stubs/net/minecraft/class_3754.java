// Stand-in for Minecraft's NoiseChunkGenerator: each step does a plain vanilla job of its own,
// filling stone at the bottom of the chunk, topping it with grass, and carving a shaft out.
package net.minecraft;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public class class_3754 {
    private static final int BOTTOM = -64;

    public CompletableFuture<class_2791> method_12088(Executor executor, class_6748 blender, class_7138 noiseConfig, class_5138 structureAccessor, class_2791 chunk) {
        fill(chunk, BOTTOM, BOTTOM + 3, class_2246.field_10340);
        return CompletableFuture.completedFuture(chunk);
    }

    public void method_12110(class_3233 region, class_5138 structures, class_7138 noiseConfig, class_2791 chunk) {
        fill(chunk, BOTTOM + 3, BOTTOM + 3, class_2246.field_10219);
    }

    public void method_12108(class_3233 region, long seed, class_7138 noiseConfig, class_4543 biomeAccess, class_5138 structureAccessor, class_2791 chunk, class_2893.class_2894 carverStep) {
        int x = chunk.method_12004().method_8326();
        int z = chunk.method_12004().method_8328();
        for (int y = BOTTOM; y <= BOTTOM + 3; y++) {
            chunk.blocks.remove(new class_2338(x, y, z));
        }
    }

    private static void fill(class_2791 chunk, int fromY, int toY, class_2248 block) {
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                for (int y = fromY; y <= toY; y++) {
                    chunk.blocks.put(new class_2338(chunk.method_12004().method_8326() + x, y, chunk.method_12004().method_8328() + z), block.method_9564());
                }
            }
        }
    }
}
