// Stand-in for Minecraft's BlockEntity: its type, world and position.
package net.minecraft;

public class class_2586 {
    public final class_2591<?> type;
    private final class_2338 pos;
    class_1937 world;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.pos = pos;
    }

    public class_1937 method_10997() {
        return world;
    }

    public class_2338 method_11016() {
        return pos;
    }
}
