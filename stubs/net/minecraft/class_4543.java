// Stand-in for Minecraft's BiomeAccess: an argument that the generation steps pass on.
package net.minecraft;

public class class_4543 {
}
