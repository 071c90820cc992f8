// Stand-in for Minecraft's Property: a name and its allowed values.
package net.minecraft;

import java.util.Collection;

public class class_2769<T extends Comparable<T>> {
    public final String name;
    final Class<T> type;
    private final Collection<T> values;

    public class_2769(String name, Class<T> type, Collection<T> values) {
        this.name = name;
        this.type = type;
        this.values = values;
    }

    public Collection<T> method_11898() {
        return values;
    }

    /**
     * Gives only the name, where Minecraft's Property also lists type and values.
     */
    @Override
    public String toString() {
        return name;
    }
}
