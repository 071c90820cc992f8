// Stand-in for Minecraft's BlockPos.
package net.minecraft;

public record class_2338(int x, int y, int z) {
    public int method_10263() {
        return x;
    }

    public int method_10264() {
        return y;
    }

    public int method_10260() {
        return z;
    }

    public class_2338 method_10069(int dx, int dy, int dz) {
        return new class_2338(x + dx, y + dy, z + dz);
    }

    public class_2338 offset(class_2350 direction) {
        return method_10069(direction.x, direction.y, direction.z);
    }

    public class_2338 method_10084() {
        return offset(class_2350.field_11036);
    }

    public class_2338 method_10074() {
        return offset(class_2350.field_11033);
    }

    public class_2338 method_10095() {
        return offset(class_2350.field_11043);
    }

    public class_2338 method_10072() {
        return offset(class_2350.field_11035);
    }

    public class_2338 method_10078() {
        return offset(class_2350.field_11034);
    }

    public class_2338 method_10067() {
        return offset(class_2350.field_11039);
    }
}
