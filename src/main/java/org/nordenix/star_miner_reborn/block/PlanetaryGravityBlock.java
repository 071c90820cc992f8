/*
 * Defines the block that carries the gravity field and registers it. A single block instance is
 * built when the class loads. init() registers that instance as a block, then as a block item, and
 * then has PlanetaryGravityBlockEntity register its entity type. Each placed block gets its own
 * PlanetaryGravityBlockEntity, and the ticker drives that entity's static tick. When the block is
 * removed, the overridden method resets the entities it held before the entity goes away.
 */
package org.nordenix.star_miner_reborn.block;

import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

public class PlanetaryGravityBlock extends class_2237 {
    // 方块范围，默认75格
    public static final int DEFAULT_GRAVITY_RANGE = 75;

    /**
     * One shared instance is used by the registry, the block item, the item group icon and the
     * block entity type builder, so they must all refer to this same object.
     */
    public static final class_2248 PLANETARY_GRAVITY_BLOCK = new PlanetaryGravityBlock(FabricBlockSettings.create().strength(5f).requiresTool().nonOpaque());

    public PlanetaryGravityBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    /**
     * Runs on the server only. The range is zeroed before super runs, while the entity can still
     * be looked up at pos, and one last update resets the entities that it held.
     */
    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // 当方块被移除时，将方块实体的重力范围归零
        if (!world.method_8608()) {
            class_2586 blockEntity = world.method_8321(pos);
            if (blockEntity instanceof PlanetaryGravityBlockEntity gravityEntity) {
                gravityEntity.setGravityRange(0);
                gravityEntity.updateGravityEffect();
            }
        }
        // Super runs last, after the entity lookup at pos, because the range reset needs the block
        // entity that still sits there.
        super.method_9536(state, world, pos, newState, moved);
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new PlanetaryGravityBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // The ticker is returned only when the requested type matches
        // PlanetaryGravityBlockEntity.TYPE. It is supplied on both sides, and tick itself returns
        // early on the client.
        return method_31618(type, PlanetaryGravityBlockEntity.TYPE, PlanetaryGravityBlockEntity::tick);
    }

    /**
     * Order matters: the item wraps the block instance, and the block entity type is built against
     * the block. All three use the gravity_changer namespace rather than MOD_ID.
     */
    public static void init() {
        class_2378.method_10230(
                class_7923.field_41175,
                new class_2960("gravity_changer", "planetary_gravity_block"),
                PLANETARY_GRAVITY_BLOCK
        );

        class_2378.method_10230(
                class_7923.field_41178,
                new class_2960("gravity_changer", "planetary_gravity_block"),
                new class_1747(PLANETARY_GRAVITY_BLOCK, new class_1792.class_1793())
        );

        PlanetaryGravityBlockEntity.init();
    }
}
