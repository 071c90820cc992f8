// Stand-in for Cloth Config's screen: its categories and entries in order, and saving as Cloth
// Config does it: nothing while any value lies outside its bounds, else every entry's save
// consumer and then the saving runnable.
package me.shedaniel.clothconfig2.gui;

import java.util.List;

import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntry;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public class ClothConfigScreen extends class_437 {
    public final class_437 parent;
    public final List<ConfigCategory> categories;
    private final Runnable savingRunnable;

    public ClothConfigScreen(class_437 parent, class_2561 title, List<ConfigCategory> categories, Runnable savingRunnable) {
        super(title);
        this.parent = parent;
        this.categories = categories;
        this.savingRunnable = savingRunnable;
    }

    public boolean save() {
        for (ConfigCategory category : categories) {
            for (ConfigEntry<?> entry : category.entries) {
                if (!entry.isValid()) return false;
            }
        }
        categories.forEach(category -> category.entries.forEach(ConfigEntry::save));
        savingRunnable.run();
        return true;
    }
}
