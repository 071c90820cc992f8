/*
 * Runs the entrypoints through Main.launch() and checks what they register: the block and its item
 * under one id, the block entity type, the star_miner_reborn:general item group holding just that
 * item, a settings file matching StarMinerConfig's fields, and a renderer factory for the block
 * entity type.
 */
package org.nordenix.star_miner_reborn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.fabricmc.loader.impl.Main;
import net.minecraft.class_1747;
import net.minecraft.class_1761;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;
import org.nordenix.star_miner_reborn.block.PlanetaryGravityBlock;
import org.nordenix.star_miner_reborn.block.PlanetaryGravityBlockEntity;
import org.nordenix.star_miner_reborn.config.StarMinerConfig;

class LoadTest {
    @Test
    void entrypointsRegisterTheBlockItsItemGroupSettingsAndRenderer() throws Exception {
        Main.launch();
        // The block sits in the gravity_changer namespace, not star_miner_reborn, so both the
        // block and item registries are queried with this id.
        class_2960 id = new class_2960("gravity_changer", "planetary_gravity_block");
        assertSame(PlanetaryGravityBlock.PLANETARY_GRAVITY_BLOCK, class_7923.field_41175.method_10223(id));
        // The item stored under that id must wrap this exact block instance.
        assertSame(PlanetaryGravityBlock.PLANETARY_GRAVITY_BLOCK, ((class_1747) class_7923.field_41178.method_10223(id)).block);
        assertSame(PlanetaryGravityBlockEntity.TYPE, class_7923.field_41181.method_10223(new class_2960("gravity_changer", "planetary_gravity_block_entity")));

        class_1761 group = class_7923.field_44687.method_10223(new class_2960("star_miner_reborn", "general"));
        assertEquals("Star Miner Reborn", group.name.getString());
        assertSame(class_7923.field_41178.method_10223(id), group.icon().item);
        // The group's entries must hold exactly one stack, and it must be that item.
        assertEquals(List.of(class_7923.field_41178.method_10223(id)), group.entries().stream().map(stack -> stack.item).toList());

        // This file must exist after launch, and two of its keys are compared with the fields
        // loaded in memory.
        JsonObject settings = JsonParser.parseString(Files.readString(Path.of("config/star_miner_config.json"))).getAsJsonObject();
        assertEquals(StarMinerConfig.MAX_SPHERE_DISTANCE, settings.get("maxSphereDistance").getAsInt());
        assertEquals(StarMinerConfig.DISABLE_FLUID_FLOW, settings.get("disableFluidFlow").getAsBoolean());

        assertNotNull(BlockEntityRendererRegistry.get(PlanetaryGravityBlockEntity.TYPE));
    }
}
