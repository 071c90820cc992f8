/*
 * Adjusts the block state chosen for placement when the placing entity's gravity, taken from the
 * gravity changer API, differs from the direction constant the code treats as down. It then sets
 * every direction property of the state that can hold the up value to up. It runs at the return of
 * the block's own placement logic and edits that result rather than replacing it.
 */
package org.nordenix.star_miner_reborn.mixin;

import gravity_changer.api.GravityChangerAPI;

import net.minecraft.class_1297;
import net.minecraft.class_1750;
import net.minecraft.class_2248;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2753;
import net.minecraft.class_2769;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2248.class)
public class BlockMixin {
    
    @Inject(method = "getPlacementState", at = @At("RETURN"), cancellable = true)
    private void onGetStateForPlacement(class_1750 context, CallbackInfoReturnable<class_2680> cir) {
        // With no entity in the context, or a null result, the block's own state is returned
        // unchanged.
        class_1297 entity = context.method_8036();
        if (entity != null) {
            class_2350 gravityDirection = GravityChangerAPI.getGravityDirection(entity);
            
            // 如果实体的重力方向不是向下，确保放置的方块朝上
            if (gravityDirection != class_2350.field_11033) {
                class_2680 originalState = cir.getReturnValue();
                if (originalState != null) {
                    // 检查方块是否具有朝向属性并修改其朝向为向上
                    for (class_2769<?> property : originalState.method_28501()) {
                        // Only direction-typed properties are touched; one whose allowed values
                        // lack up, such as a horizontal-only facing, keeps the orientation the
                        // block chose.
                        if (property instanceof class_2753 directionProp) {
                            // 检查该方向属性是否包含向上方向
                            if (directionProp.method_11898().contains(class_2350.field_11036)) {
                                // Reassigning originalState makes each change build on the
                                // previous ones, so a state with several direction properties gets
                                // all of them set.
                                originalState = originalState.method_11657(directionProp, class_2350.field_11036);
                            }
                        }
                    }
                    // Needed because each change produces a new state object; without this, the
                    // unmodified original would be returned.
                    cir.setReturnValue(originalState);
                }
            }
        }
    }
}
