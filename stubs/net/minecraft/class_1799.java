// Stand-in for Minecraft's ItemStack: an item with its enchantment levels and NBT compound.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1799 {
    public static final class_1799 EMPTY = new class_1799(null);
    public final class_1792 item;
    public final Map<class_1887, Integer> enchantments = new HashMap<>();
    private class_2487 nbt;

    public class_1799(class_1935 item) {
        this.item = item == null ? null : item.method_8389();
    }

    /**
     * Only a null item is empty here; Minecraft also treats air and a zero count as empty.
     */
    public boolean method_7960() {
        return item == null;
    }

    public boolean method_31573(class_6862<class_1792> tag) {
        return item != null && item.tags.contains(tag);
    }

    public boolean method_31574(class_1792 item) {
        return this.item != null && this.item == item;
    }

    public class_2487 method_7948() {
        if (nbt == null) nbt = new class_2487();
        return nbt;
    }
}
