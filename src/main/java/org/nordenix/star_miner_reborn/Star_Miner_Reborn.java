package org.nordenix.star_miner_reborn;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.nordenix.star_miner_reborn.block.PlanetaryGravityBlock;
import org.nordenix.star_miner_reborn.config.StarMinerConfig;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Star_Miner_Reborn implements ModInitializer {
    // This logger is used to write text to the console and the log file.
    // It is considered best practice to use your mod id as the logger's name.
    // That way, it's clear which mod wrote info, warnings, and errors.
    public static final String MOD_ID = "star_miner_reborn";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    // 自定义物品组
    private static final class_2960 ITEM_GROUP_ID = new class_2960(MOD_ID, "general");

    @Override
    public void onInitialize() {
        // This code runs as soon as Minecraft is in a mod-load-ready state.
        // However, some things (like resources) may still be uninitialized.
        // Proceed with mild caution.

        LOGGER.info("Initializing Star Miner Reborn mod...");

        // Order matters: config loads first, then the block registers its item and block entity
        // type, and only then is the item group built, because its icon and entries refer to
        // PLANETARY_GRAVITY_BLOCK.
        try {
            // 初始化配置系统
            StarMinerConfig.init();

            // 初始化我们的星球重力方块
            PlanetaryGravityBlock.init();

            // 创建自定义物品组
            class_1761 itemGroup = FabricItemGroup.builder()
                    .method_47321(class_2561.method_43470("Star Miner Reborn"))
                    .method_47320(() -> new class_1799(PlanetaryGravityBlock.PLANETARY_GRAVITY_BLOCK))
                    .method_47317((context, entries) -> {
                        entries.method_45421(PlanetaryGravityBlock.PLANETARY_GRAVITY_BLOCK);
                    })
                    .method_47324();

            // 注册物品组到游戏
            class_2378.method_10230(class_7923.field_44687, ITEM_GROUP_ID, itemGroup);

            LOGGER.info("Star Miner Reborn mod initialization completed successfully!");
        } catch (Exception e) {
            LOGGER.error("Failed to initialize Star Miner Reborn mod: " + e.getMessage());
            e.printStackTrace();
        }
    }
}
