// Stand-in for Minecraft's Blocks: each vanilla block that the mod names, registered under its
// minecraft id.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 field_10340 = register("stone");
    public static final class_2248 field_28888 = register("deepslate");
    public static final class_2248 field_10515 = register("netherrack");
    public static final class_2248 field_10471 = register("end_stone");
    public static final class_2248 field_10540 = register("obsidian");
    public static final class_2248 field_23869 = register("blackstone");
    public static final class_2248 field_22091 = register("basalt");
    public static final class_2248 field_10566 = register("dirt");
    public static final class_2248 field_10219 = register("grass_block");
    public static final class_2248 field_9987 = register("bedrock");
    public static final class_2248 field_10442 = register("diamond_ore");
    public static final class_2248 field_10571 = register("gold_ore");
    public static final class_2248 field_10212 = register("iron_ore");
    public static final class_2248 field_10418 = register("coal_ore");
    public static final class_2248 field_27120 = register("copper_ore");
    public static final class_2248 field_10080 = register("redstone_ore");
    public static final class_2248 field_10013 = register("emerald_ore");
    public static final class_2248 field_10090 = register("lapis_ore");
    public static final class_2248 field_29029 = register("deepslate_diamond_ore");
    public static final class_2248 field_29026 = register("deepslate_gold_ore");
    public static final class_2248 field_29027 = register("deepslate_iron_ore");
    public static final class_2248 field_29219 = register("deepslate_coal_ore");
    public static final class_2248 field_29221 = register("deepslate_copper_ore");
    public static final class_2248 field_29030 = register("deepslate_redstone_ore");
    public static final class_2248 field_29220 = register("deepslate_emerald_ore");
    public static final class_2248 field_29028 = register("deepslate_lapis_ore");
    public static final class_2248 field_10213 = register("nether_quartz_ore");
    public static final class_2248 field_23077 = register("nether_gold_ore");
    public static final class_2248 field_22109 = register("ancient_debris");
    public static final class_2248 field_10092 = register("magma_block");
    public static final class_2248 field_10460 = register("clay");
    public static final class_2248 field_10253 = register("coarse_dirt");
    public static final class_2248 field_28685 = register("rooted_dirt");
    public static final class_2248 field_10520 = register("podzol");
    public static final class_2248 field_10402 = register("mycelium");
    public static final class_2248 field_9979 = register("sandstone");
    public static final class_2248 field_10292 = register("chiseled_sandstone");
    public static final class_2248 field_10361 = register("cut_sandstone");
    public static final class_2248 field_10467 = register("smooth_sandstone");
    public static final class_2248 field_10344 = register("red_sandstone");
    public static final class_2248 field_10117 = register("chiseled_red_sandstone");
    public static final class_2248 field_10518 = register("cut_red_sandstone");
    public static final class_2248 field_10483 = register("smooth_red_sandstone");
    public static final class_2248 field_10382 = register("water", new class_2404(class_3612.field_15910, new class_4970.class_2251()));
    public static final class_2248 field_10164 = register("lava", new class_2404(class_3612.field_15908, new class_4970.class_2251()));

    /**
     * Blocks built here get default settings and no behaviour of their own, while Minecraft gives
     * each block its own hardness and sounds and, for grass, spreading.
     */
    private static class_2248 register(String id) {
        return register(id, new class_2248(new class_4970.class_2251()));
    }

    private static class_2248 register(String id, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, new class_2960("minecraft", id), block);
    }
}
