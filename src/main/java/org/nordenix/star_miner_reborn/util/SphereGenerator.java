/*
 * Builds a sphere of blocks with a planetary gravity block at its center, writing only the part
 * that falls inside one chunk per call. Static registries map each OreType to a list of ore
 * chances and hold weighted fluids. The static initializer fills them, and registerOre and
 * registerFluid can add more. generateGravitySphereInChunk scans only the overlap between the
 * sphere's box and the chunk, so calling it for each chunk the sphere touches builds the whole
 * sphere. A random source seeded from the center gives every such call the same fluid.
 */
package org.nordenix.star_miner_reborn.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2404;
import net.minecraft.class_2680;
import net.minecraft.class_3233;
import net.minecraft.class_5819;

import org.nordenix.star_miner_reborn.block.PlanetaryGravityBlock;

public class SphereGenerator {
    /**
     * A SphereType names one of these groups to choose which list getOreState draws from.
     */
    public enum OreType {
        STONE, DEEPSLATE, NETHER, DIRT, SANDSTONE, RED_SANDSTONE
    }

    /**
     * chance is an absolute probability per block, not a relative weight. getOreState compares one
     * roll against running sums, so any entry lying past a running sum of 1 can never be picked.
     */
    public static class OreConfig {
        final class_2680 blockState;
        final float chance;
        final String name;
        final String modId;

        public OreConfig(class_2248 block, float chance, String name, String modId) {
            this.blockState = block.method_9564();
            this.chance = chance;
            this.name = name;
            this.modId = modId;
        }
    }

    /**
     * Every OreType gets an empty list in the static block before any registration, so lookups by
     * a valid type find a list.
     */
    private static final Map<OreType, List<OreConfig>> ORE_CONFIGS = new HashMap<>();
    private static final List<FluidConfig> FLUID_CONFIGS;

    static {
        for (OreType type : OreType.values()) {
            ORE_CONFIGS.put(type, new ArrayList<>());
        }
        registerVanillaOres();

        FLUID_CONFIGS = new ArrayList<>();
        registerVanillaFluids();
    }

    /**
     * List order matters because getOreState checks entries in order. Each ore takes the slice of
     * the roll after the ones before it: for STONE the first covers [0, 0.02), the second [0.02,
     * 0.06), and so on. The eight STONE entries total 0.44, leaving a 0.56 chance that the
     * sphere's base block stays.
     */
    private static void registerVanillaOres() {
        registerOre(OreType.STONE, class_2246.field_10442, 0.02f, "钻石矿");
        registerOre(OreType.STONE, class_2246.field_10571, 0.04f, "金矿");
        registerOre(OreType.STONE, class_2246.field_10212, 0.08f, "铁矿");
        registerOre(OreType.STONE, class_2246.field_10418, 0.12f, "煤矿");
        registerOre(OreType.STONE, class_2246.field_27120, 0.07f, "铜矿");
        registerOre(OreType.STONE, class_2246.field_10080, 0.06f, "红石矿");
        registerOre(OreType.STONE, class_2246.field_10013, 0.015f, "绿宝石矿");
        registerOre(OreType.STONE, class_2246.field_10090, 0.035f, "青金石矿");

        registerOre(OreType.DEEPSLATE, class_2246.field_29029, 0.03f, "深层钻石矿");
        registerOre(OreType.DEEPSLATE, class_2246.field_29026, 0.05f, "深层金矿");
        registerOre(OreType.DEEPSLATE, class_2246.field_29027, 0.08f, "深层铁矿");
        registerOre(OreType.DEEPSLATE, class_2246.field_29219, 0.1f, "深层煤矿");
        registerOre(OreType.DEEPSLATE, class_2246.field_29221, 0.07f, "深层铜矿");
        registerOre(OreType.DEEPSLATE, class_2246.field_29030, 0.06f, "深层红石矿");
        registerOre(OreType.DEEPSLATE, class_2246.field_29220, 0.02f, "深层绿宝石矿");
        registerOre(OreType.DEEPSLATE, class_2246.field_29028, 0.04f, "深层青金石矿");

        registerOre(OreType.NETHER, class_2246.field_10213, 0.1f, "下界石英矿");
        registerOre(OreType.NETHER, class_2246.field_23077, 0.08f, "下界金矿");
        registerOre(OreType.NETHER, class_2246.field_22109, 0.02f, "远古残骸");
        registerOre(OreType.NETHER, class_2246.field_10092, 0.05f, "岩浆块");

        registerOre(OreType.DIRT, class_2246.field_10460, 0.15f, "粘土");
        registerOre(OreType.DIRT, class_2246.field_10253, 0.1f, "砂土");
        registerOre(OreType.DIRT, class_2246.field_28685, 0.08f, "缠根泥土");
        registerOre(OreType.DIRT, class_2246.field_10520, 0.07f, "灰化土");
        registerOre(OreType.DIRT, class_2246.field_10402, 0.05f, "菌丝体");

        registerOre(OreType.SANDSTONE, class_2246.field_9979, 0.15f, "砂岩");
        registerOre(OreType.SANDSTONE, class_2246.field_10292, 0.05f, "錾制砂岩");
        registerOre(OreType.SANDSTONE, class_2246.field_10361, 0.08f, "切制砂岩");
        registerOre(OreType.SANDSTONE, class_2246.field_10467, 0.1f, "平滑砂岩");

        registerOre(OreType.RED_SANDSTONE, class_2246.field_10344, 0.15f, "红砂岩");
        registerOre(OreType.RED_SANDSTONE, class_2246.field_10117, 0.05f, "錾制红砂岩");
        registerOre(OreType.RED_SANDSTONE, class_2246.field_10518, 0.08f, "切制红砂岩");
        registerOre(OreType.RED_SANDSTONE, class_2246.field_10483, 0.1f, "平滑红砂岩");
    }

    public static void registerOre(OreType type, class_2248 block, float chance, String name) {
        registerOre(type, block, chance, name, "minecraft");
    }

    /**
     * Later registrations append to the same list, so they take probability after the built-in
     * entries of that type.
     */
    public static void registerOre(OreType type, class_2248 block, float chance, String name, String modId) {
        List<OreConfig> ores = ORE_CONFIGS.get(type);
        ores.add(new OreConfig(block, chance, name, modId));
    }

    /**
     * The roll from method_43057 is compared with running sums of chance. Example for STONE: a
     * roll of 0.05 is not below 0.02 but is below 0.06, so the second entry is returned. A roll of
     * 0.5 passes all eight entries (total 0.44) and gives null.
     */
    private static class_2680 getOreState(OreType type, class_5819 random) {
        List<OreConfig> ores = ORE_CONFIGS.get(type);
        if (ores.isEmpty()) {
            // Callers treat null here and at the end as "keep the base block".
            return null;
        }

        float totalChance = 0;
        float roll = random.method_43057();

        for (OreConfig ore : ores) {
            if (roll < ore.chance + totalChance) {
                return ore.blockState;
            }
            totalChance += ore.chance;
        }

        return null;
    }

    /**
     * Types built with the two-argument constructor have no OreType, so canGenerateOres is false
     * and they are filled with their base block alone. DIRT and GRASS share OreType.DIRT.
     */
    public enum SphereType {
        STONE(class_2246.field_10340, "石头", OreType.STONE),
        DEEPSLATE(class_2246.field_28888, "深板岩", OreType.DEEPSLATE),
        NETHERRACK(class_2246.field_10515, "下界岩", OreType.NETHER),
        END_STONE(class_2246.field_10471, "末地石"),
        OBSIDIAN(class_2246.field_10540, "黑曜石"),
        BLACKSTONE(class_2246.field_23869, "黑石"),
        BASALT(class_2246.field_22091, "玄武岩"),
        DIRT(class_2246.field_10566, "泥土", OreType.DIRT),
        GRASS(class_2246.field_10219, "草方块", OreType.DIRT),
        SANDSTONE(class_2246.field_9979, "砂岩", OreType.SANDSTONE),
        RED_SANDSTONE(class_2246.field_10344, "红砂岩", OreType.RED_SANDSTONE);

        private final class_2248 block;
        private final String name;
        private final OreType oreType;

        SphereType(class_2248 block, String name) {
            this(block, name, null);
        }

        SphereType(class_2248 block, String name, OreType oreType) {
            this.block = block;
            this.name = name;
            this.oreType = oreType;
        }

        public class_2680 getBlockState() {
            return block.method_9564();
        }

        public boolean canGenerateOres() {
            return oreType != null;
        }

        public OreType getOreType() {
            return oreType;
        }
    }

    /**
     * weight is relative: getRandomFluidState scales its roll by the total weight, so the weights
     * need not sum to 1.
     */
    public static class FluidConfig {
        final class_2680 fluidState;
        final float weight;
        final String name;
        final String modId;

        public FluidConfig(class_2248 fluidBlock, float weight, String name, String modId) {
            this.fluidState = fluidBlock.method_9564();
            this.weight = weight;
            this.name = name;
            this.modId = modId;
        }
    }

    /**
     * With these two entries the first is picked with weight 0.6 out of 0.9, two thirds of the
     * time, and the second one third of the time.
     */
    private static void registerVanillaFluids() {
        registerFluid(class_2246.field_10382, 0.6f, "水");
        registerFluid(class_2246.field_10164, 0.3f, "岩浆");
    }

    public static void registerFluid(class_2248 fluidBlock, float weight, String name) {
        registerFluid(fluidBlock, weight, name, "minecraft");
    }

    public static void registerFluid(class_2248 fluidBlock, float weight, String name, String modId) {
        // Blocks that are not class_2404 instances are dropped without any error.
        if (fluidBlock instanceof class_2404) {
            FLUID_CONFIGS.add(new FluidConfig(fluidBlock, weight, name, modId));
        }
    }

    /**
     * Example with weights 0.6 and 0.3: the total is 0.9 and the roll is scaled into that range. A
     * scaled roll of 0.5 is at most 0.6 and picks the first entry; 0.7 picks the second. The
     * return after the loop is reached only if no running sum reaches the roll, for example
     * through float rounding.
     */
    private static class_2680 getRandomFluidState(class_5819 random) {
        if (FLUID_CONFIGS.isEmpty()) {
            return class_2246.field_10382.method_9564();
        }

        float totalWeight = 0;
        for (FluidConfig fluid : FLUID_CONFIGS) {
            totalWeight += fluid.weight;
        }

        float roll = random.method_43057() * totalWeight;
        float currentWeight = 0;

        for (FluidConfig fluid : FLUID_CONFIGS) {
            currentWeight += fluid.weight;
            if (roll <= currentWeight) {
                return fluid.fluidState;
            }
        }

        return FLUID_CONFIGS.get(0).fluidState;
    }

    /**
     * A position belongs to the sphere when its straight-line offset from center is at most
     * radius. isHollow chooses between a shell filled with fluid and a solid ball. Every write
     * uses method_8652 with flag 3.
     */
    public static void generateGravitySphereInChunk(class_3233 world, class_1923 chunkPos, class_2338 center, int radius, boolean isHollow, SphereType sphereType) {
        int chunkMinX = chunkPos.method_8326();
        int chunkMinZ = chunkPos.method_8328();
        // The bounds are inclusive, so a chunk covers 16 columns from min to min + 15.
        int chunkMaxX = chunkMinX + 15;
        int chunkMaxZ = chunkMinZ + 15;

        class_2680 baseState = sphereType.getBlockState();
        class_2680 gravityState = PlanetaryGravityBlock.PLANETARY_GRAVITY_BLOCK.method_9564();

        // Seeded from the sphere center so every chunk of the same sphere picks the same fluid
        class_5819 random = class_5819.method_43049(
                center.method_10263() * 31 + center.method_10264() * 17 + center.method_10260() * 13
        );
        // The fluid is drawn before any ore roll, so it always takes the seed's first value and
        // matches across chunks.
        class_2680 selectedFluid = getRandomFluidState(random);

        // The x and z offsets are clamped to both the sphere's box and the chunk. Example: center
        // x 20, radius 10, chunk 0..15 gives minX = max(-10, -20) = -10 and maxX = min(10, -5) =
        // -5, so only world x 10..15 is scanned. A chunk wholly outside the sphere gives min above
        // max, and the loops do nothing.
        int minX = Math.max(-radius, chunkMinX - center.method_10263());
        int maxX = Math.min(radius, chunkMaxX - center.method_10263());
        int minZ = Math.max(-radius, chunkMinZ - center.method_10260());
        int maxZ = Math.min(radius, chunkMaxZ - center.method_10260());

        for (int x = minX; x <= maxX; x++) {
            // y is not clamped, so the full height of the sphere is visited in every chunk.
            for (int y = -radius; y <= radius; y++) {
                for (int z = minZ; z <= maxZ; z++) {
                    double distance = Math.sqrt(x * x + y * y + z * z);
                    class_2338 pos = center.method_10069(x, y, z);

                    if (pos.method_10263() >= chunkMinX && pos.method_10263() <= chunkMaxX &&
                            pos.method_10260() >= chunkMinZ && pos.method_10260() <= chunkMaxZ) {

                        if (isHollow) {
                            // In hollow mode the center is handled before the distance test.
                            if (x == 0 && y == 0 && z == 0) {
                                world.method_8652(pos, gravityState, 3);
                                generateProtectiveBedrocks(world, pos);
                            } else if (distance <= radius) {
                                // The shell is radius/4 thick (integer division), but at least 1.
                                // Example: radius 10 gives thickness 2, so distances 8 to 10 form
                                // the shell and anything closer gets fluid. Radius 3 gives
                                // thickness 1, with a shell from 2 to 3.
                                if (distance >= radius - Math.max(1, radius / 4)) {
                                    // The six positions next to the center are skipped because
                                    // generateProtectiveBedrocks writes them when the center is
                                    // placed.
                                    if (!isProtectiveBedrockPosition(x, y, z)) {
                                        class_2680 blockToPlace = baseState;
                                        // Only STONE gets surface layers. At distance radius-1 or
                                        // more it places field_10219 above the center's level (y >
                                        // 0) and field_10566 at or below it. The next layer in is
                                        // field_10566, and only deeper blocks can become ore. For
                                        // a hollow radius-10 sphere the shell starts at 8, so
                                        // these two layers cover all of it and no ore appears.
                                        if (sphereType == SphereType.STONE) {
                                            if (distance >= radius - 1) {
                                                blockToPlace = y > 0 ? class_2246.field_10219.method_9564() :
                                                        class_2246.field_10566.method_9564();
                                            } else if (distance >= radius - 2) {
                                                blockToPlace = class_2246.field_10566.method_9564();
                                            } else if (sphereType.canGenerateOres()) {
                                                class_2680 oreState = getOreState(sphereType.getOreType(), random);
                                                if (oreState != null) {
                                                    blockToPlace = oreState;
                                                }
                                            }
                                        }
                                        else if (sphereType.canGenerateOres()) {
                                            class_2680 oreState = getOreState(sphereType.getOreType(), random);
                                            if (oreState != null) {
                                                blockToPlace = oreState;
                                            }
                                        }
                                        world.method_8652(pos, blockToPlace, 3);
                                    }
                                } else if (!isProtectiveBedrockPosition(x, y, z)) {
                                    // Everything inside the shell gets the one fluid chosen for
                                    // this sphere, except the six bedrock neighbours of the
                                    // center.
                                    world.method_8652(pos, selectedFluid, 3);
                                }
                            }
                        } else {
                            // Solid mode applies the same layering and ore rules to every block
                            // within radius instead of only the shell, and places no fluid.
                            if (distance <= radius) {
                                if (x == 0 && y == 0 && z == 0) {
                                    world.method_8652(pos, gravityState, 3);
                                    generateProtectiveBedrocks(world, pos);
                                } else if (!isProtectiveBedrockPosition(x, y, z)) {
                                    class_2680 blockToPlace = baseState;

                                    if (sphereType == SphereType.STONE) {
                                        if (distance >= radius - 1) {
                                            blockToPlace = y > 0 ? class_2246.field_10219.method_9564() :
                                                    class_2246.field_10566.method_9564();
                                        } else if (distance >= radius - 2) {
                                            blockToPlace = class_2246.field_10566.method_9564();
                                        } else if (sphereType.canGenerateOres()) {
                                            class_2680 oreState = getOreState(sphereType.getOreType(), random);
                                            if (oreState != null) {
                                                blockToPlace = oreState;
                                            }
                                        }
                                    } else if (sphereType.canGenerateOres()) {
                                        class_2680 oreState = getOreState(sphereType.getOreType(), random);
                                        if (oreState != null) {
                                            blockToPlace = oreState;
                                        }
                                    }

                                    world.method_8652(pos, blockToPlace, 3);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * True for the six face-adjacent offsets such as (0,1,0) or (-1,0,0). Diagonals such as
     * (1,1,0) sum to 2 and do not match.
     */
    private static boolean isProtectiveBedrockPosition(int x, int y, int z) {
        return (Math.abs(x) + Math.abs(y) + Math.abs(z)) == 1;
    }

    /**
     * These writes are not limited to the chunk. When the center sits on a chunk edge, some of the
     * bedrockState blocks land in the neighbouring chunk.
     */
    private static void generateProtectiveBedrocks(class_3233 world, class_2338 center) {
        class_2680 bedrockState = class_2246.field_9987.method_9564();
        world.method_8652(center.method_10084(), bedrockState, 3);
        world.method_8652(center.method_10074(), bedrockState, 3);
        world.method_8652(center.method_10095(), bedrockState, 3);
        world.method_8652(center.method_10072(), bedrockState, 3);
        world.method_8652(center.method_10078(), bedrockState, 3);
        world.method_8652(center.method_10067(), bedrockState, 3);
    }
}
