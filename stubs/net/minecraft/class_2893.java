// Stand-in for Minecraft's GenerationStep, with its carver step.
package net.minecraft;

public class class_2893 {
    public enum class_2894 {
        AIR
    }
}
