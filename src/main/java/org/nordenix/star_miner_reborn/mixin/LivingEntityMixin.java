/*
 * Appends air handling to the end of each baseTick of class_1309 and hands the entity and its
 * world to AirSystemHandler, which decides both whether to skip and how much to drain.
 */
package org.nordenix.star_miner_reborn.mixin;

import net.minecraft.class_1309;
import net.minecraft.class_1937;

import org.nordenix.star_miner_reborn.util.AirSystemHandler;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public class LivingEntityMixin {

    // 太空中消耗氧气；重力场内由方块实体补满
    @Inject(method = "baseTick", at = @At("TAIL"))
    private void onBaseTick(CallbackInfo ci) {
        // The cast through Object lets the mixin treat itself as the class it is merged into.
        class_1309 entity = (class_1309)(Object)this;
        class_1937 world = entity.method_37908();
        // The skip check comes first, so handleAirDepletion only ever sees entities that are not
        // exempt, and only when field_9236 is false.
        if (!world.field_9236 && !AirSystemHandler.shouldSkipAirDepletion(entity)) {
            AirSystemHandler.handleAirDepletion(entity, world);
        }
    }
}
