/*
 * Holds the mod's settings in public static fields that other code reads directly, and mirrors
 * them to a pretty-printed JSON file in the Fabric config directory. init first reads the file if
 * it exists, copying its values into the statics, then writes the statics back. A missing file is
 * therefore created from the field defaults, and an existing one is rewritten in full. ConfigData
 * is the serialized shape, and loadConfig and saveConfig map the same sixteen fields between it
 * and the statics, so a new setting needs an entry in all three places.
 */
package org.nordenix.star_miner_reborn.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class StarMinerConfig {
    private static final String CONFIG_FILE = "star_miner_config.json";
    /**
     * Pretty printing keeps the saved file readable for hand editing.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    
    // 默认配置
    public static double SPHERE_GENERATION_CHANCE = 0.5;
    public static int MIN_SPHERE_DISTANCE = 500; // 最小生成距离（方块）
    /**
     * Also the width, in blocks, of the grid cells the chunk generator mixin uses to place
     * spheres, so changing it moves every sphere.
     */
    public static int MAX_SPHERE_DISTANCE = 1500; // 最大生成距离（方块）
    public static int MIN_SPHERE_RADIUS = 16; // 最小球体半径
    public static int MAX_SPHERE_RADIUS = 64; // 最大球体半径
    public static int MIN_SPHERE_HEIGHT = 32; // 最小球体高度
    public static int MAX_SPHERE_HEIGHT = 196; // 最大球体高度
    
    // 流体设置
    public static boolean DISABLE_FLUID_FLOW = true; // 是否禁用流体流动
    /**
     * Read only while DISABLE_FLUID_FLOW is true; with that switch off, both fluids flow whatever
     * this flag and the lava flag say.
     */
    public static boolean ALLOW_WATER_FLOW = false; // 默认不允许水流动
    public static boolean ALLOW_LAVA_FLOW = false;  // 默认不允许岩浆流动
    
    // 重力设置
    public static boolean DEFAULT_NO_GRAVITY = true; // 默认关闭重力
    public static boolean PLAYER_DEFAULT_NO_GRAVITY = true; // 玩家默认无重力
    public static boolean HOSTILE_DEFAULT_NO_GRAVITY = true; // 敌对生物默认无重力
    public static boolean PASSIVE_DEFAULT_NO_GRAVITY = true; // 和平生物默认无重力
    
    // 世界生成设置
    public static int WORLD_HEIGHT = 584; // 世界总高度
    public static int WORLD_MIN_Y = -256; // 世界最低y坐标
    
    /**
     * Load must run before save, because saving first would overwrite the user's file with
     * defaults; saving afterwards also writes out any keys the file lacked.
     */
    public static void init() {
        loadConfig();
        saveConfig(); // 确保配置文件存在
    }
    
    private static void loadConfig() {
        Path configPath = FabricLoader.getInstance().getConfigDir().resolve(CONFIG_FILE);
        File configFile = configPath.toFile();
        
        // With no file, the statics keep their initializers, and init's save then creates the file
        // from them.
        if (configFile.exists()) {
            try (Reader reader = new FileReader(configFile)) {
                // Gson builds ConfigData through its no-arg constructor, so a key absent from the
                // file takes ConfigData's initializer, not the static field's current value.
                ConfigData data = GSON.fromJson(reader, ConfigData.class);
                // fromJson returns null for an empty file, which leaves every static unchanged.
                if (data != null) {
                    SPHERE_GENERATION_CHANCE = data.sphereGenerationChance;
                    MIN_SPHERE_DISTANCE = data.minSphereDistance;
                    MAX_SPHERE_DISTANCE = data.maxSphereDistance;
                    MIN_SPHERE_RADIUS = data.minSphereRadius;
                    MAX_SPHERE_RADIUS = data.maxSphereRadius;
                    MIN_SPHERE_HEIGHT = data.minSphereHeight;
                    MAX_SPHERE_HEIGHT = data.maxSphereHeight;
                    DISABLE_FLUID_FLOW = data.disableFluidFlow;
                    ALLOW_WATER_FLOW = data.allowWaterFlow;
                    ALLOW_LAVA_FLOW = data.allowLavaFlow;
                    DEFAULT_NO_GRAVITY = data.defaultNoGravity;
                    PLAYER_DEFAULT_NO_GRAVITY = data.playerDefaultNoGravity;
                    HOSTILE_DEFAULT_NO_GRAVITY = data.hostileDefaultNoGravity;
                    PASSIVE_DEFAULT_NO_GRAVITY = data.passiveDefaultNoGravity;
                    WORLD_HEIGHT = data.worldHeight;
                    WORLD_MIN_Y = data.worldMinY;
                }
            } catch (IOException e) {
                // A read failure is only printed; the statics keep their values, and init still
                // saves them.
                System.err.println("无法读取配置文件: " + e.getMessage());
            }
        }
    }
    
    public static void saveConfig() {
        Path configPath = FabricLoader.getInstance().getConfigDir().resolve(CONFIG_FILE);
        File configFile = configPath.toFile();
        
        // A fresh snapshot of the statics, so the file always receives all sixteen fields.
        ConfigData data = new ConfigData();
        data.sphereGenerationChance = SPHERE_GENERATION_CHANCE;
        data.minSphereDistance = MIN_SPHERE_DISTANCE;
        data.maxSphereDistance = MAX_SPHERE_DISTANCE;
        data.minSphereRadius = MIN_SPHERE_RADIUS;
        data.maxSphereRadius = MAX_SPHERE_RADIUS;
        data.minSphereHeight = MIN_SPHERE_HEIGHT;
        data.maxSphereHeight = MAX_SPHERE_HEIGHT;
        data.disableFluidFlow = DISABLE_FLUID_FLOW;
        data.allowWaterFlow = ALLOW_WATER_FLOW;
        data.allowLavaFlow = ALLOW_LAVA_FLOW;
        data.defaultNoGravity = DEFAULT_NO_GRAVITY;
        data.playerDefaultNoGravity = PLAYER_DEFAULT_NO_GRAVITY;
        data.hostileDefaultNoGravity = HOSTILE_DEFAULT_NO_GRAVITY;
        data.passiveDefaultNoGravity = PASSIVE_DEFAULT_NO_GRAVITY;
        data.worldHeight = WORLD_HEIGHT;
        data.worldMinY = WORLD_MIN_Y;
        
        // FileWriter truncates the file, so any keys in it that ConfigData doesn't declare are
        // dropped on save.
        try (Writer writer = new FileWriter(configFile)) {
            GSON.toJson(data, writer);
        } catch (IOException e) {
            System.err.println("无法保存配置文件: " + e.getMessage());
        }
    }
    
    /**
     * The field names are the JSON keys, so renaming one makes saved files fall back to its
     * initializer for that setting.
     */
    private static class ConfigData {
        double sphereGenerationChance = 0.5;
        int minSphereDistance = 200;
        int maxSphereDistance = 500;
        int minSphereRadius = 16;
        int maxSphereRadius = 64;
        int minSphereHeight = 32;
        int maxSphereHeight = 196;
        boolean disableFluidFlow = true;
        boolean allowWaterFlow = false;
        boolean allowLavaFlow = false;
        boolean defaultNoGravity = true;
        boolean playerDefaultNoGravity = true;
        boolean hostileDefaultNoGravity = true;
        boolean passiveDefaultNoGravity = true;
        int worldHeight = 584; // 默认世界高度
        int worldMinY = -256; // 默认世界最低y坐标
    }
}
