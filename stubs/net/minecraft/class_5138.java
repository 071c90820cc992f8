// Stand-in for Minecraft's StructureAccessor: an argument that the generation steps pass on.
package net.minecraft;

public class class_5138 {
}
