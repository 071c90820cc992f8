// Stand-in for Minecraft's Chunk: its position and the block states written into it.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2791 {
    private final class_1923 pos;
    public final Map<class_2338, class_2680> blocks = new HashMap<>();

    public class_2791(class_1923 pos) {
        this.pos = pos;
    }

    public class_1923 method_12004() {
        return pos;
    }
}
