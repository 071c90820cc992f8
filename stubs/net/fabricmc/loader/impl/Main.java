// Stand-in for the game's start under Fabric Loader: it calls every main and then every client
// entrypoint, then runs one short example in which the host does its part once for each job.
package net.fabricmc.loader.impl;

import com.terraformersmc.modmenu.api.ModMenuApi;

import gravity_changer.api.GravityChangerAPI;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Map;
import java.util.TreeMap;

import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntry;
import me.shedaniel.clothconfig2.gui.ClothConfigScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;

import org.nordenix.star_miner_reborn.block.PlanetaryGravityBlock;
import org.nordenix.star_miner_reborn.block.PlanetaryGravityBlockEntity;
import org.nordenix.star_miner_reborn.config.StarMinerConfig;
import org.nordenix.star_miner_reborn.util.SphereGenerator;

public class Main {
    private static boolean launched;

    public static synchronized void launch() {
        if (launched) return;
        launched = true;
        // Only the main and client entrypoints run here, main first, as Fabric does on a client;
        // there is no server entrypoint step.
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
    }

    public static void main(String[] args) {
        launch();
        class_2960 id = new class_2960("gravity_changer", "planetary_gravity_block");
        System.out.println("block " + id + ": " + class_7923.field_41175.method_10223(id));
        System.out.println("item " + id + ": " + class_7923.field_41178.method_10223(id));
        class_7923.field_41181.entries.keySet().forEach(type -> System.out.println("block entity type " + type));
        class_7923.field_44687.entries.forEach((groupId, group) -> System.out.println("item group " + groupId + " \"" + group.name
                + "\", icon " + group.icon().item + ", entries " + group.entries().stream().map(stack -> stack.item).toList()));
        System.out.println("settings file " + FabricLoader.getInstance().getConfigDir().resolve("star_miner_config.json"));

        ClothConfigScreen screen = (ClothConfigScreen) FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0).getModConfigScreenFactory().create(null);
        System.out.println("config screen \"" + screen.title + "\"");
        for (ConfigCategory category : screen.categories) {
            System.out.println("  " + category.name);
            for (ConfigEntry<?> entry : category.entries) System.out.println("    " + entry.label + " = " + entry.value);
        }

        generateSphere();

        class_1937 world = new class_1937(false);
        class_2338 origin = new class_2338(0, 64, 0);
        world.method_8652(origin, PlanetaryGravityBlock.PLANETARY_GRAVITY_BLOCK.method_9564(), 3);
        class_1309 near = spawn(new class_1309(world), 10.5, 64.5, 0.5);
        class_1309 far = spawn(new class_1309(world), 70.5, 134.5, 0.5);
        for (int i = 0; i < 30; i++) world.tick();
        for (class_1309 entity : new class_1309[] {near, far}) {
            System.out.println("entity at " + entity.method_19538().field_1352 + ", " + entity.method_19538().field_1351 + ": gravity "
                    + GravityChangerAPI.getGravityDirection(entity) + ", no gravity " + entity.hasNoGravity() + ", air " + entity.method_5669());
        }

        class_2338 water = new class_2338(0, 300, 0);
        world.method_8652(water, class_2246.field_10382.method_9564(), 3);
        world.tick();
        System.out.println("water with empty cells around it, after one tick: " + (world.method_8320(water.method_10074()) != null ? "spread" : "did not spread"));

        class_2753 facing = new class_2753("facing", EnumSet.allOf(class_2350.class));
        class_2248 facingBlock = new class_2248(new class_4970.class_2251());
        facingBlock.defaultState = new class_2680(facingBlock, Map.of(facing, class_2350.field_11043));
        class_1657 placer = spawn(new class_1657(world), 0.5, 70, 0.5);
        GravityChangerAPI.setBaseGravityDirection(placer, class_2350.field_11036);
        System.out.println("block placed with gravity up faces " + facingBlock.method_9605(new class_1750(placer)).method_11654(facing));

        class_4587 matrices = new class_4587();
        class_4597 buffers = new class_4597();
        BlockEntityRendererRegistry.get(PlanetaryGravityBlockEntity.TYPE).create(new class_5614.class_5615())
                .method_3569((PlanetaryGravityBlockEntity) world.method_8321(origin), 0, matrices, buffers, 0, 0);
        class_4588 lines = buffers.getBuffer(class_1921.method_23594());
        double[] first = lines.vertices.get(0);
        System.out.printf("range box: %d vertices, from (%.0f, %.0f, %.0f) to (%.0f, %.0f, %.0f), colour %.0f %.0f %.0f %.0f, pushes %d pops %d%n",
                lines.vertices.size(), first[0], first[1], first[2], lines.vertices.stream().mapToDouble(v -> v[0]).max().orElse(0),
                lines.vertices.stream().mapToDouble(v -> v[1]).max().orElse(0), lines.vertices.stream().mapToDouble(v -> v[2]).max().orElse(0),
                first[3], first[4], first[5], first[6], matrices.pushes, matrices.pops);

        class_1657 astronaut = spawn(new class_1657(world), 5000.5, 64, 0.5);
        for (int i = 1; i <= 64; i++) {
            world.tick();
            if (i % 16 == 0) System.out.println("player far from any field, tick " + i + ": air " + astronaut.method_5669() + ", health " + astronaut.getHealth());
        }
    }

    public static <T extends class_1297> T spawn(T entity, double x, double y, double z) {
        entity.setPosition(x, y, z);
        entity.method_37908().entities.add(entity);
        return entity;
    }

    /** Generates chunks around the grid points nearest the spawn until one holds a gravity block. */
    private static void generateSphere() {
        int spacing = StarMinerConfig.MAX_SPHERE_DISTANCE;
        for (int grid = 0; grid < 9; grid++) {
            int cornerX = (grid % 3 - 1) * spacing >> 4;
            int cornerZ = (grid / 3 - 1) * spacing >> 4;
            for (int cx = cornerX - 4; cx <= cornerX + 4; cx++) {
                for (int cz = cornerZ - 4; cz <= cornerZ + 4; cz++) {
                    class_2791 chunk = generate(new class_1923(cx, cz));
                    for (Map.Entry<class_2338, class_2680> block : chunk.blocks.entrySet()) {
                        if (block.getValue().block() == PlanetaryGravityBlock.PLANETARY_GRAVITY_BLOCK) {
                            Map<String, Integer> counts = new TreeMap<>();
                            chunk.blocks.values().forEach(state -> counts.merge(state.toString(), 1, Integer::sum));
                            // The type is the first whose base block the chunk holds: a stone sphere also holds dirt and grass.
                            SphereGenerator.SphereType type = Arrays.stream(SphereGenerator.SphereType.values())
                                    .filter(sphereType -> chunk.blocks.containsValue(sphereType.getBlockState())).findFirst().orElseThrow();
                            System.out.println("sphere centre " + block.getKey() + ", type " + type + ", in chunk " + chunk.method_12004() + ", blocks " + counts);
                            return;
                        }
                    }
                }
            }
        }
    }

    /** Runs populateNoise, buildSurface and carve for a chunk, in that order, as Minecraft does. */
    public static class_2791 generate(class_1923 pos) {
        // Minecraft's chunk pipeline also runs structure, biome and feature steps around these
        // three; only these run here, each once, on a fresh chunk.
        class_3754 generator = new class_3754();
        class_2791 chunk = new class_2791(pos);
        class_3233 region = new class_3233(chunk);
        generator.method_12088(Runnable::run, new class_6748(), new class_7138(), new class_5138(), chunk).join();
        generator.method_12110(region, new class_5138(), new class_7138(), chunk);
        generator.method_12108(region, 0, new class_7138(), new class_4543(), new class_5138(), chunk, class_2893.class_2894.AIR);
        return chunk;
    }
}
