// Stand-in for Minecraft's RenderLayer: a named layer.
package net.minecraft;

public record class_1921(String name) {
    private static final class_1921 LINES = new class_1921("lines");

    public static class_1921 method_23594() {
        return LINES;
    }
}
