// Stand-in for Minecraft's ItemGroup: its name, icon supplier and entries collector.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_1761 {
    public final class_2561 name;
    private final Supplier<class_1799> icon;
    private final EntryCollector entries;

    private class_1761(Builder builder) {
        this.name = builder.name;
        this.icon = builder.icon;
        this.entries = builder.entries;
    }

    public class_1799 icon() {
        return icon.get();
    }

    public List<class_1799> entries() {
        List<class_1799> stacks = new ArrayList<>();
        // The collector gets this group as its context, where Minecraft passes display settings,
        // and every call collects afresh.
        entries.accept(this, item -> stacks.add(new class_1799(item)));
        return stacks;
    }

    @FunctionalInterface
    public interface EntryCollector {
        void accept(Object context, Entries entries);
    }

    @FunctionalInterface
    public interface Entries {
        void method_45421(class_1935 item);
    }

    public static class Builder {
        private class_2561 name;
        private Supplier<class_1799> icon;
        private EntryCollector entries;

        public Builder method_47321(class_2561 name) {
            this.name = name;
            return this;
        }

        public Builder method_47320(Supplier<class_1799> icon) {
            this.icon = icon;
            return this;
        }

        public Builder method_47317(EntryCollector entries) {
            this.entries = entries;
            return this;
        }

        public class_1761 method_47324() {
            return new class_1761(this);
        }
    }
}
