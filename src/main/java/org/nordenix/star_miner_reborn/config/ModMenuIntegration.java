/*
 * Builds the Mod Menu configuration screen with Cloth Config. The factory lambda runs each time
 * the screen is opened. Every entry starts from the value that StarMinerConfig's static field
 * holds at that moment. When the user saves, each entry's save consumer writes its static field,
 * and the saving runnable then calls StarMinerConfig.saveConfig. Labels and tooltips are
 * translation keys, so any new entry needs matching language-file keys.
 */
package org.nordenix.star_miner_reborn.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.class_2561;

public class ModMenuIntegration implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // parent is the screen to return to when this one closes, and a fresh builder is made on
        // every open.
        return parent -> {
            ConfigBuilder builder = ConfigBuilder.create()
                    .setParentScreen(parent)
                    .setTitle(class_2561.method_43471("config.star_miner_reborn.title"));

            // A single entry builder is shared by all categories, so every field is created the
            // same way.
            ConfigEntryBuilder entryBuilder = builder.entryBuilder();

            // 球体生成设置
            ConfigCategory sphere = builder.getOrCreateCategory(class_2561.method_43471("config.star_miner_reborn.category.sphere"));

            // setDefaultValue only sets what the field's reset action restores; the value shown
            // first is always the current static. This double field sets no min or max, unlike the
            // integer fields below.
            sphere.addEntry(entryBuilder.startDoubleField(
                            class_2561.method_43471("config.star_miner_reborn.sphere_generation_chance"),
                            StarMinerConfig.SPHERE_GENERATION_CHANCE)
                    .setDefaultValue(1.5)
                    .setTooltip(class_2561.method_43471("config.star_miner_reborn.sphere_generation_chance.tooltip"))
                    .setSaveConsumer(newValue -> StarMinerConfig.SPHERE_GENERATION_CHANCE = newValue)
                    .build());

            // Input outside 100 to 500 is held back by the field, so the static field only
            // receives values in that range.
            sphere.addEntry(entryBuilder.startIntField(
                            class_2561.method_43471("config.star_miner_reborn.min_sphere_distance"),
                            StarMinerConfig.MIN_SPHERE_DISTANCE)
                    .setDefaultValue(200)
                    .setMin(100)
                    .setMax(500)
                    .setTooltip(class_2561.method_43471("config.star_miner_reborn.min_sphere_distance.tooltip"))
                    .setSaveConsumer(newValue -> StarMinerConfig.MIN_SPHERE_DISTANCE = newValue)
                    .build());

            // Accepts 300 to 1000, and the default of 500 also sits at the top of the
            // minimum-distance field's range.
            sphere.addEntry(entryBuilder.startIntField(
                            class_2561.method_43471("config.star_miner_reborn.max_sphere_distance"),
                            StarMinerConfig.MAX_SPHERE_DISTANCE)
                    .setDefaultValue(500)
                    .setMin(300)
                    .setMax(1000)
                    .setTooltip(class_2561.method_43471("config.star_miner_reborn.max_sphere_distance.tooltip"))
                    .setSaveConsumer(newValue -> StarMinerConfig.MAX_SPHERE_DISTANCE = newValue)
                    .build());

            // Limited to 8 to 32, which meets the maximum-radius field at its lower bound of 32.
            sphere.addEntry(entryBuilder.startIntField(
                            class_2561.method_43471("config.star_miner_reborn.min_sphere_radius"),
                            StarMinerConfig.MIN_SPHERE_RADIUS)
                    .setDefaultValue(16)
                    .setMin(8)
                    .setMax(32)
                    .setTooltip(class_2561.method_43471("config.star_miner_reborn.min_sphere_radius.tooltip"))
                    .setSaveConsumer(newValue -> StarMinerConfig.MIN_SPHERE_RADIUS = newValue)
                    .build());

            // Limited to 32 to 128, with a default of 64.
            sphere.addEntry(entryBuilder.startIntField(
                            class_2561.method_43471("config.star_miner_reborn.max_sphere_radius"),
                            StarMinerConfig.MAX_SPHERE_RADIUS)
                    .setDefaultValue(64)
                    .setMin(32)
                    .setMax(128)
                    .setTooltip(class_2561.method_43471("config.star_miner_reborn.max_sphere_radius.tooltip"))
                    .setSaveConsumer(newValue -> StarMinerConfig.MAX_SPHERE_RADIUS = newValue)
                    .build());

            // 流体控制设置
            ConfigCategory fluid = builder.getOrCreateCategory(class_2561.method_43471("config.star_miner_reborn.category.fluid"));

            // Toggles have no bounds to check; the default of true is restored on reset.
            fluid.addEntry(entryBuilder.startBooleanToggle(
                            class_2561.method_43471("config.star_miner_reborn.disable_fluid_flow"),
                            StarMinerConfig.DISABLE_FLUID_FLOW)
                    .setDefaultValue(true)
                    .setTooltip(class_2561.method_43471("config.star_miner_reborn.disable_fluid_flow.tooltip"))
                    .setSaveConsumer(newValue -> StarMinerConfig.DISABLE_FLUID_FLOW = newValue)
                    .build());

            // The water and lava toggles both default to false and are saved on their own, apart
            // from DISABLE_FLUID_FLOW.
            fluid.addEntry(entryBuilder.startBooleanToggle(
                            class_2561.method_43471("config.star_miner_reborn.allow_water_flow"),
                            StarMinerConfig.ALLOW_WATER_FLOW)
                    .setDefaultValue(false)
                    .setTooltip(class_2561.method_43471("config.star_miner_reborn.allow_water_flow.tooltip"))
                    .setSaveConsumer(newValue -> StarMinerConfig.ALLOW_WATER_FLOW = newValue)
                    .build());

            // Written through its own consumer, just like the water toggle above.
            fluid.addEntry(entryBuilder.startBooleanToggle(
                            class_2561.method_43471("config.star_miner_reborn.allow_lava_flow"),
                            StarMinerConfig.ALLOW_LAVA_FLOW)
                    .setDefaultValue(false)
                    .setTooltip(class_2561.method_43471("config.star_miner_reborn.allow_lava_flow.tooltip"))
                    .setSaveConsumer(newValue -> StarMinerConfig.ALLOW_LAVA_FLOW = newValue)
                    .build());

            // 实体重力设置
            ConfigCategory entity = builder.getOrCreateCategory(class_2561.method_43471("config.star_miner_reborn.category.entity"));

            // Four separate entity flags follow, each with its own static field and key, and each
            // defaults to true.
            entity.addEntry(entryBuilder.startBooleanToggle(
                            class_2561.method_43471("config.star_miner_reborn.default_no_gravity"),
                            StarMinerConfig.DEFAULT_NO_GRAVITY)
                    .setDefaultValue(true)
                    .setTooltip(class_2561.method_43471("config.star_miner_reborn.default_no_gravity.tooltip"))
                    .setSaveConsumer(newValue -> StarMinerConfig.DEFAULT_NO_GRAVITY = newValue)
                    .build());

            // The player flag is saved on its own, apart from the general flag above.
            entity.addEntry(entryBuilder.startBooleanToggle(
                            class_2561.method_43471("config.star_miner_reborn.player_default_no_gravity"),
                            StarMinerConfig.PLAYER_DEFAULT_NO_GRAVITY)
                    .setDefaultValue(true)
                    .setTooltip(class_2561.method_43471("config.star_miner_reborn.player_default_no_gravity.tooltip"))
                    .setSaveConsumer(newValue -> StarMinerConfig.PLAYER_DEFAULT_NO_GRAVITY = newValue)
                    .build());

            // The hostile flag also defaults to true and writes only HOSTILE_DEFAULT_NO_GRAVITY.
            entity.addEntry(entryBuilder.startBooleanToggle(
                            class_2561.method_43471("config.star_miner_reborn.hostile_default_no_gravity"),
                            StarMinerConfig.HOSTILE_DEFAULT_NO_GRAVITY)
                    .setDefaultValue(true)
                    .setTooltip(class_2561.method_43471("config.star_miner_reborn.hostile_default_no_gravity.tooltip"))
                    .setSaveConsumer(newValue -> StarMinerConfig.HOSTILE_DEFAULT_NO_GRAVITY = newValue)
                    .build());

            // The passive flag is the last of the four and writes only PASSIVE_DEFAULT_NO_GRAVITY.
            entity.addEntry(entryBuilder.startBooleanToggle(
                            class_2561.method_43471("config.star_miner_reborn.passive_default_no_gravity"),
                            StarMinerConfig.PASSIVE_DEFAULT_NO_GRAVITY)
                    .setDefaultValue(true)
                    .setTooltip(class_2561.method_43471("config.star_miner_reborn.passive_default_no_gravity.tooltip"))
                    .setSaveConsumer(newValue -> StarMinerConfig.PASSIVE_DEFAULT_NO_GRAVITY = newValue)
                    .build());

            // 世界参数设置
            ConfigCategory worldSettings = builder.getOrCreateCategory(class_2561.method_43471("config.star_miner_reborn.category.world"));

            // Unlike the sphere fields, both world fields set no min or max, so any integer
            // reaches the static field.
            worldSettings.addEntry(entryBuilder.startIntField(
                            class_2561.method_43471("config.star_miner_reborn.world_height"),
                            StarMinerConfig.WORLD_HEIGHT)
                    .setDefaultValue(584)
                    .setTooltip(class_2561.method_43471("config.star_miner_reborn.world_height.tooltip"))
                    .setSaveConsumer(newValue -> StarMinerConfig.WORLD_HEIGHT = newValue)
                    .build());

            // Defaults to -256; with the height default of 584, this puts the top at 328.
            worldSettings.addEntry(entryBuilder.startIntField(
                            class_2561.method_43471("config.star_miner_reborn.world_min_y"),
                            StarMinerConfig.WORLD_MIN_Y)
                    .setDefaultValue(-256)
                    .setTooltip(class_2561.method_43471("config.star_miner_reborn.world_min_y.tooltip"))
                    .setSaveConsumer(newValue -> StarMinerConfig.WORLD_MIN_Y = newValue)
                    .build());

            // 设置保存回调
            builder.setSavingRunnable(() -> StarMinerConfig.saveConfig());

            // The built screen carries every category, and the saving runnable set just above is
            // part of it.
            return builder.build();
        };
    }
}
