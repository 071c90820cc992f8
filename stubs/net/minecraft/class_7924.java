// Stand-in for Minecraft's RegistryKeys: here each key is the registry itself.
package net.minecraft;

public final class class_7924 {
    public static final class_2378<class_1792> field_41197 = class_7923.field_41178;
}
