// Stand-in for Minecraft's FluidState: its fluid.
package net.minecraft;

public record class_3610(class_3609 fluid) {
}
