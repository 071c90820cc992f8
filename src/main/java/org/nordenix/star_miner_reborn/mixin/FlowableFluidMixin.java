/*
 * Cancels scheduled fluid ticks for water and lava according to StarMinerConfig, which stops them
 * from spreading. The check runs at the start of every scheduled tick and rereads the static
 * fields each time, so config values loaded later apply from the next tick.
 */
package org.nordenix.star_miner_reborn.mixin;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3609;
import net.minecraft.class_3610;
import net.minecraft.class_3612;

import org.nordenix.star_miner_reborn.config.StarMinerConfig;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3609.class)
public class FlowableFluidMixin {
    
    // 通过注入onScheduledTick方法来禁用流体流动
    @Inject(method = "onScheduledTick", at = @At("HEAD"), cancellable = true)
    private void onTick(class_1937 world, class_2338 pos, class_3610 state, CallbackInfo ci) {
        // Master switch: when false, every flowable fluid ticks normally whatever the water and
        // lava flags say.
        if (StarMinerConfig.DISABLE_FLUID_FLOW) {
            // 检查流体类型，如果是水或岩浆并被配置为不允许流动，则阻止流动
            class_3609 fluid = (class_3609)(Object)this;
            // Identity check against the still and flowing instances of water and lava. Any other
            // flowable fluid always ticks normally.
            if ((fluid == class_3612.field_15910 || fluid == class_3612.field_15909) && !StarMinerConfig.ALLOW_WATER_FLOW) {
                // Cancelling at the head skips the entire tick body for this fluid.
                ci.cancel();
            } else if ((fluid == class_3612.field_15908 || fluid == class_3612.field_15907) && !StarMinerConfig.ALLOW_LAVA_FLOW) {
                ci.cancel();
            }
        }
    }
}
