// Stand-in for Minecraft's Fluids: still water, flowing water, still lava, flowing lava.
package net.minecraft;

public final class class_3612 {
    public static final class_3609 field_15910 = new class_3609();
    public static final class_3609 field_15909 = new class_3609();
    public static final class_3609 field_15908 = new class_3609();
    public static final class_3609 field_15907 = new class_3609();
}
