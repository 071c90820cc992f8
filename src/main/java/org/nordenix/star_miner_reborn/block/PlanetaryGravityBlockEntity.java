/*
 * Applies a per-entity gravity field around each placed block on the server. Every tick,
 * updateGravityEffect queries all entities in a cube around the block. For living entities inside
 * the spherical radius, handleEntityGravity turns gravity on and sets a direction that points
 * along their offset from the block center. Entities that drift beyond the radius, or leave the
 * cube entirely, are reset to no gravity and downward base gravity. affectedEntities is the state
 * shared between the two methods, and GravityTransitionHelper keeps per-entity smoothing state
 * that is cleared on every reset. TYPE must be set by init before any instance is constructed.
 */
package org.nordenix.star_miner_reborn.block;

import gravity_changer.api.GravityChangerAPI;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.nordenix.star_miner_reborn.util.GravityTransitionHelper;

public class PlanetaryGravityBlockEntity extends class_2586 {
    /**
     * Stays null until init runs, and the constructor passes it straight to super.
     */
    public static class_2591<PlanetaryGravityBlockEntity> TYPE;

    // 更新间隔（tick）
    private static final int UPDATE_INTERVAL = 1;
    /**
     * With UPDATE_INTERVAL at 1, the counter goes from 0 to 1, meets the limit and drops back to
     * 0, so an update runs on every tick.
     */
    private int tickCounter = 0;

    // 重力范围
    private int gravityRange;

    // 跟踪受影响的实体
    private final Map<UUID, class_1297> affectedEntities = new HashMap<>();

    /**
     * Called from PlanetaryGravityBlock.init after the block exists, because the builder takes
     * that block instance.
     */
    public static void init() {
        TYPE = FabricBlockEntityTypeBuilder.create(PlanetaryGravityBlockEntity::new, PlanetaryGravityBlock.PLANETARY_GRAVITY_BLOCK).build();
        class_2378.method_10230(
                class_7923.field_41181,
                new class_2960("gravity_changer", "planetary_gravity_block_entity"),
                TYPE
        );
    }

    public PlanetaryGravityBlockEntity(class_2338 pos, class_2680 state) {
        super(TYPE, pos, state);
        // Every new instance starts at 75. setGravityRange is the only other writer of this field.
        this.gravityRange = PlanetaryGravityBlock.DEFAULT_GRAVITY_RANGE;
    }

    public static void tick(class_1937 world, class_2338 pos, class_2680 state, PlanetaryGravityBlockEntity blockEntity) {
        // 只在服务器端运行
        if (world.field_9236) return;

        blockEntity.tickCounter++;
        // 按更新间隔执行
        if (blockEntity.tickCounter >= UPDATE_INTERVAL) {
            blockEntity.tickCounter = 0;
            blockEntity.updateGravityEffect();
        }
    }

    /**
     * Package-private so that PlanetaryGravityBlock can run one final update after zeroing the
     * range. For example, with the block at (0,64,0) the center is (0.5,64.5,0.5), and an entity
     * at (3.5,64.5,4.5) gets a relative position of (3,0,4) and a distance of 5.
     */
    void updateGravityEffect() {
        class_1937 world = method_10997();
        // Returns with no effect while the entity is not attached to a world.
        if (world == null) return;

        class_2338 pos = method_11016();
        class_238 box = createDetectionBox(pos);
        List<class_1297> entities = world.method_8335(null, box);

        class_243 blockCenter = class_243.method_24953(pos);
        Set<UUID> currentEntities = new HashSet<>();

        // Only living entities are collected and tracked, so other entities in the box are neither
        // changed nor reset.
        for (class_1297 entity : entities) {
            if (entity instanceof class_1309 livingEntity) {
                UUID entityId = entity.method_5667();
                currentEntities.add(entityId);

                // 计算实体相对于方块中心的位置
                class_243 entityPos = entity.method_19538();
                class_243 relativePos = entityPos.method_1020(blockCenter);
                double distance = relativePos.method_1033();

                handleEntityGravity(entity, livingEntity, relativePos, distance);
            }
        }

        // 重置离开检测盒的实体的重力，并清理其状态
        affectedEntities.values().removeIf(entity -> {
            // Entities that were still returned by the query this tick were already handled in the
            // loop. Only the entries missing from this tick's query are reset here, in the same
            // way as the out-of-range branch, and they are dropped from the map through the values
            // view.
            if (currentEntities.contains(entity.method_5667())) return false;
            entity.method_5875(true);
            GravityChangerAPI.setBaseGravityDirection(entity, class_2350.field_11033);
            GravityTransitionHelper.clearEntityState(entity.method_5667());
            return true;
        });
    }

    /**
     * Block coordinates are integers and the block fills [x, x+1), hence the +1 on the upper
     * corner. For x=10 and a range of 75, the box runs from -65 to 86. The sphere of radius 75
     * around the center at 10.5 spans -64.5 to 85.5, so it fits inside the box.
     */
    private class_238 createDetectionBox(class_2338 pos) {
        // 创建以方块为中心、边长覆盖重力范围的立方体检测盒
        return new class_238(
                pos.method_10263() - gravityRange, pos.method_10264() - gravityRange, pos.method_10260() - gravityRange,
                pos.method_10263() + gravityRange + 1, pos.method_10264() + gravityRange + 1, pos.method_10260() + gravityRange + 1
        );
    }

    /**
     * Entities within the range get gravity and a full air supply every tick. Entities in the box
     * but beyond the range are reset. Entities that leave the box entirely are never passed here;
     * updateGravityEffect resets them in the same way as they drop out of affectedEntities.
     */
    private void handleEntityGravity(class_1297 entity, class_1309 livingEntity, class_243 relativePos, double distance) {
        // The cube's corners lie outside the sphere. An entity 60 blocks out on both x and z is
        // about 84.9 away, so it takes the reset branch even though the box returned it.
        if (distance <= gravityRange) {
            // 实体在范围内，启用重力
            entity.method_5875(false);

            // 补满实体的氧气
            livingEntity.method_5855(livingEntity.method_5748());

            // Keyed by UUID, so putting the entity again on each tick only replaces the stored
            // reference.
            affectedEntities.put(entity.method_5667(), entity);

            // 实体太靠近方块中心时，暂时取消重力，避免卡住
            if (distance < 0.1) {
                // The entity stays tracked but floats, because at near-zero length the direction
                // from the center is too unstable to give a face.
                entity.method_5875(true);
                return;
            }

            // 根据实体相对于方块中心的方向设置重力方向
            class_243 normalizedDir = relativePos.method_1029();
            // The helper picks the face from the unit offset together with the entity's stored
            // transition state, so the result can depend on earlier ticks.
            class_2350 gravityDir = GravityTransitionHelper.getSmoothedGravityDirection(entity, normalizedDir);

            // 设置实体重力方向
            GravityChangerAPI.setBaseGravityDirection(entity, gravityDir);

        } else {
            // 实体离开范围，恢复无重力并重置重力方向
            entity.method_5875(true);
            GravityChangerAPI.setBaseGravityDirection(entity, class_2350.field_11033);
            // Removing the entry here also keeps the removeIf pass from resetting the same entity
            // a second time.
            affectedEntities.remove(entity.method_5667());

            // 清理实体的过渡状态
            GravityTransitionHelper.clearEntityState(entity.method_5667());
        }
    }

    private class_2350 calculateGravityDirection(class_243 normalized) {
        // 根据相对位置计算重力方向
        // 希望实体被吸向方块中心，所以重力方向应该与我们的位置方向相反
        double x = normalized.field_1352;
        double y = normalized.field_1351;
        double z = normalized.field_1350;

        // 找到绝对值最大的分量
        double max = Math.max(Math.max(Math.abs(x), Math.abs(y)), Math.abs(z));
        if (max == Math.abs(x)) {
            return x > 0 ? class_2350.field_11039 : class_2350.field_11034;  // 向方块方向拉
        } else if (max == Math.abs(y)) {
            return y > 0 ? class_2350.field_11033 : class_2350.field_11036;    // 向方块方向拉
        } else {
            return z > 0 ? class_2350.field_11043 : class_2350.field_11035; // 向方块方向拉
        }
    }

    /**
     * There is no validation. The new value changes both the box size and the radius at the next
     * update, and 0 is what block removal uses.
     */
    public void setGravityRange(int range) {
        this.gravityRange = range;
    }

    public int getGravityRange() {
        return this.gravityRange;
    }
}
