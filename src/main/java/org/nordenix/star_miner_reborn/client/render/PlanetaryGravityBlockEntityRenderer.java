/*
 * Draws a red wireframe cube around every gravity block to show the area it can affect. The cube's
 * size comes from DEFAULT_GRAVITY_RANGE, not from the entity's current gravityRange, so it does
 * not follow setGravityRange.
 */
package org.nordenix.star_miner_reborn.client.render;

import net.minecraft.class_1921;
import net.minecraft.class_238;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_761;
import net.minecraft.class_827;

import org.nordenix.star_miner_reborn.block.PlanetaryGravityBlock;
import org.nordenix.star_miner_reborn.block.PlanetaryGravityBlockEntity;

public class PlanetaryGravityBlockEntityRenderer implements class_827<PlanetaryGravityBlockEntity> {

    public PlanetaryGravityBlockEntityRenderer(class_5614.class_5615 ctx) {
    }

    @Override
    public void method_3569(PlanetaryGravityBlockEntity entity, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {
        // 检查是否应该显示范围框线
        if (!shouldRenderBox()) {
            return;
        }

        // The push here is paired with the pop below, so whatever the box drawing leaves on the
        // matrix stack does not leak into later renders.
        matrices.method_22903();

        // 使用立方体来显示重力范围，6个方向都是75个方块
        int range = PlanetaryGravityBlock.DEFAULT_GRAVITY_RANGE;
        // Coordinates are relative to the block's corner and use the same +1 upper bound as
        // createDetectionBox, so at range 75 the cube is 151 blocks wide.
        class_238 box = new class_238(-range, -range, -range, range + 1, range + 1, range + 1);

        // 绘制红色框线
        class_761.method_22982(matrices, vertexConsumers.getBuffer(class_1921.method_23594()), box, 1.0F, 0.0F, 0.0F, 1.0F);

        matrices.method_22909();
    }

    private boolean shouldRenderBox() {
        // 目前总是显示
        return true;
    }

    @Override
    public boolean method_3563(PlanetaryGravityBlockEntity blockEntity) {
        // Returning true keeps the box drawn while the block itself is off screen, since the lines
        // reach far beyond it.
        return true; // 总是渲染，因为框线超出方块边界
    }

    @Override
    public int method_33893() {
        return 256;
    }
}
