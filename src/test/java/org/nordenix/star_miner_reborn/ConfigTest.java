package org.nordenix.star_miner_reborn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;

import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.clothconfig2.api.ConfigEntry;
import me.shedaniel.clothconfig2.gui.ClothConfigScreen;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.impl.Main;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.nordenix.star_miner_reborn.config.StarMinerConfig;

class ConfigTest {
    private static final Path FILE = Path.of("config/star_miner_config.json");

    @BeforeEach
    void writeSettings() throws Exception {
        Main.launch();
        // Only two keys are written. The first test proves that init() fills in the rest (chance
        // 0.5, distance 200, max distance 500) and writes them back to the file.
        Files.writeString(FILE, "{\"minSphereRadius\": 20, \"allowWaterFlow\": true}");
        StarMinerConfig.init();
    }

    private static JsonObject file() throws Exception {
        return JsonParser.parseString(Files.readString(FILE)).getAsJsonObject();
    }

    @SuppressWarnings("unchecked")
    private static ConfigEntry<Integer> entry(ClothConfigScreen screen, String label) {
        // Walks all categories in order and takes the first entry whose label text matches.
        // orElseThrow fails the test if a label is renamed. The cast is unchecked because
        // categories hold ConfigEntry<?>.
        return (ConfigEntry<Integer>) screen.categories.stream().flatMap(category -> category.entries.stream())
                .filter(entry -> entry.label.getString().equals(label)).findFirst().orElseThrow();
    }

    @Test
    void fileKeysAreReadMissingKeysTakeDefaultsAndTheFileIsRewritten() throws Exception {
        assertEquals(20, StarMinerConfig.MIN_SPHERE_RADIUS);
        assertTrue(StarMinerConfig.ALLOW_WATER_FLOW);
        assertEquals(0.5, StarMinerConfig.SPHERE_GENERATION_CHANCE);
        assertEquals(200, StarMinerConfig.MIN_SPHERE_DISTANCE);
        assertEquals(500, file().get("maxSphereDistance").getAsInt());
        assertEquals(0.5, file().get("sphereGenerationChance").getAsDouble());
    }

    @Test
    void screenSavesValuesWithinBoundsAndRefusesOthers() throws Exception {
        // Takes the first modmenu entrypoint from the fabric.mod.json files on the class path.
        // Null means the screen has no parent.
        ClothConfigScreen screen = (ClothConfigScreen) FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0).getModConfigScreenFactory().create(null);
        assertEquals("Star Miner Reborn Settings", screen.title.getString());
        // A maximum of 100 is in bounds, so save() runs every save consumer and then the saving
        // runnable, which updates both the field and the file.
        entry(screen, "Maximum sphere radius").value = 100;
        assertTrue(screen.save());
        assertEquals(100, StarMinerConfig.MAX_SPHERE_RADIUS);
        assertEquals(100, file().get("maxSphereRadius").getAsInt());

        ConfigEntry<Integer> minRadius = entry(screen, "Minimum sphere radius");
        // At least one of these values lies outside its entry's bounds. save() therefore returns
        // false before any consumer runs, and the fields and file keep 20 and the 100 saved
        // earlier.
        minRadius.value = 5;
        entry(screen, "Maximum sphere radius").value = 64;
        assertFalse(screen.save());
        assertEquals(20, StarMinerConfig.MIN_SPHERE_RADIUS);
        assertEquals(100, StarMinerConfig.MAX_SPHERE_RADIUS);
        assertEquals(20, file().get("minSphereRadius").getAsInt());
    }
}
