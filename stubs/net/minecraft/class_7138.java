// Stand-in for Minecraft's NoiseConfig: an argument that the generation steps pass on.
package net.minecraft;

public class class_7138 {
}
