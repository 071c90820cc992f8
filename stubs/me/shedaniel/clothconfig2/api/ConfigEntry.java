// Stand-in for Cloth Config's field builders and the entries that they build, in one class: an
// entry keeps its label, value, default, bounds, tooltip and save consumer.
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;

import net.minecraft.class_2561;

public class ConfigEntry<T extends Comparable<T>> {
    public final class_2561 label;
    public T value;
    public T defaultValue;
    public T min;
    public T max;
    public class_2561[] tooltip = new class_2561[0];
    private Consumer<T> saveConsumer = value -> { };

    ConfigEntry(class_2561 label, T value) {
        this.label = label;
        this.value = value;
    }

    public ConfigEntry<T> setDefaultValue(T defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    public ConfigEntry<T> setMin(T min) {
        this.min = min;
        return this;
    }

    public ConfigEntry<T> setMax(T max) {
        this.max = max;
        return this;
    }

    public ConfigEntry<T> setTooltip(class_2561... tooltip) {
        this.tooltip = tooltip;
        return this;
    }

    public ConfigEntry<T> setSaveConsumer(Consumer<T> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return this;
    }

    /**
     * This returns the same object, whereas Cloth Config's build() makes a separate list entry
     * from the field builder.
     */
    public ConfigEntry<T> build() {
        return this;
    }

    public boolean isValid() {
        return (min == null || value.compareTo(min) >= 0) && (max == null || value.compareTo(max) <= 0);
    }

    public void save() {
        saveConsumer.accept(value);
    }
}
