// Stand-in for Minecraft's ChunkRegion: writes block states into the chunk being generated, also
// just past its edge, as the real region reaches into its neighbours.
package net.minecraft;

public class class_3233 {
    private final class_2791 chunk;

    public class_3233(class_2791 chunk) {
        this.chunk = chunk;
    }

    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        chunk.blocks.put(pos, state);
        return true;
    }
}
