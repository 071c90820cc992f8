// Stand-in for Minecraft's Blender: an argument that the generation steps pass on.
package net.minecraft;

public class class_6748 {
}
