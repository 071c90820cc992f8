/*
 * Replaces terrain with scattered spheres: populateNoise returns the chunk without filling it,
 * carve is skipped, and buildSurface places spheres instead of the normal surface. Sphere
 * positions come from a grid of cells MAX_SPHERE_DISTANCE blocks wide. Each cell corner gets a
 * random stream seeded from its indices, so every chunk near a corner recomputes the same sphere
 * and passes it to SphereGenerator to place the part inside that chunk. Sizes, heights and chance
 * are reread from StarMinerConfig on each call.
 */
package org.nordenix.star_miner_reborn.mixin;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_2791;
import net.minecraft.class_2893;
import net.minecraft.class_3233;
import net.minecraft.class_3754;
import net.minecraft.class_4543;
import net.minecraft.class_5138;
import net.minecraft.class_5819;
import net.minecraft.class_6748;
import net.minecraft.class_7138;

import org.nordenix.star_miner_reborn.config.StarMinerConfig;
import org.nordenix.star_miner_reborn.util.SphereGenerator;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3754.class)
public class NoiseBasedChunkGeneratorMixin {
    
    // 使用配置系统来设置参数
    private int getMinSphereRadius() {
        return StarMinerConfig.MIN_SPHERE_RADIUS;
    }
    
    private int getMaxSphereRadius() {
        return StarMinerConfig.MAX_SPHERE_RADIUS;
    }
    
    private double getGenerationChance() {
        return StarMinerConfig.SPHERE_GENERATION_CHANCE;
    }
    
    private int getMinSphereDistance() {
        return StarMinerConfig.MIN_SPHERE_DISTANCE;
    }
    
    private int getMaxSphereDistance() {
        return StarMinerConfig.MAX_SPHERE_DISTANCE;
    }
    
    private int getMinSphereHeight() {
        return StarMinerConfig.MIN_SPHERE_HEIGHT;
    }
    
    private int getMaxSphereHeight() {
        return StarMinerConfig.MAX_SPHERE_HEIGHT;
    }
    
    /**
     * Draws from the corner's stream, so its value depends on every draw made before it.
     */
    private int getRandomSphereRadius(class_5819 random) {
        int minRadius = getMinSphereRadius();
        int maxRadius = getMaxSphereRadius();
        // 在最小和最大半径之间随机选择半径
        return random.method_39332(minRadius, maxRadius);
    }
    
    private int getRandomSphereHeight(class_5819 random) {
        int minHeight = getMinSphereHeight();
        int maxHeight = getMaxSphereHeight();
        // 在最小和最大高度之间随机选择高度
        return random.method_39332(minHeight, maxHeight);
    }
    
    private int getRandomSphereDistance(class_5819 random) {
        int minDistance = getMinSphereDistance();
        int maxDistance = getMaxSphereDistance();
        // 在最小和最大距离之间随机选择距离
        return random.method_39332(minDistance, maxDistance);
    }
    
    @Inject(method = "buildSurface*", at = @At("HEAD"), cancellable = true)
    private void onBuildSurface(class_3233 region, class_5138 structures, class_7138 noiseConfig, class_2791 chunk, CallbackInfo ci) {
        // 生成重力球
        class_1923 currentChunkPos = chunk.method_12004();
        // These are the chunk's starting block coordinates, compared below against a 16-block
        // span.
        int chunkX = currentChunkPos.method_8326();
        int chunkZ = currentChunkPos.method_8328();
        
        // 使用更简单的种子方法，基于区域网格位置来决定球体位置
        int gridX = Math.floorDiv(chunkX, getMaxSphereDistance());
        int gridZ = Math.floorDiv(chunkZ, getMaxSphereDistance());
        
        // Visits the four corners of the enclosing cell; for cell 2 of width 1500 these lie near x
        // 3000 and x 4500.
        for (int dx = 0; dx <= 1; dx++) {
            for (int dz = 0; dz <= 1; dz++) {
                // The seed uses only the corner indices, so any chunk computing the same corner
                // gets an identical stream.
                long seed = (long)(gridX + dx) * 341873128712L + (long)(gridZ + dz) * 132897987541L;
                class_5819 random = class_5819.method_43049(seed);
                
                // 基于网格和随机偏移确定球体位置
                int sphereCenterX = (gridX + dx) * getMaxSphereDistance() + random.method_39332(-50, 50);
                int sphereCenterZ = (gridZ + dz) * getMaxSphereDistance() + random.method_39332(-50, 50);
                
                // 按配置的概率决定是否生成球体
                if (random.method_43057() < getGenerationChance()) {
                    int radius = getRandomSphereRadius(random);
                    int sphereY = getRandomSphereHeight(random);
                    
                    // 检查球体是否与当前区块相交
                    int minX = sphereCenterX - radius;
                    int maxX = sphereCenterX + radius;
                    int minZ = sphereCenterZ - radius;
                    int maxZ = sphereCenterZ + radius;
                    
                    // 如果球体与当前区块相交，则绘制球体
                    if (chunkX <= maxX && chunkX + 16 >= minX &&
                        chunkZ <= maxZ && chunkZ + 16 >= minZ) {
                        
                        class_2338 sphereCenter = new class_2338(
                            sphereCenterX,
                            sphereY,
                            sphereCenterZ
                        );
                        
                        // 随机选择球体类型
                        SphereGenerator.SphereType[] types = SphereGenerator.SphereType.values();
                        // The type comes from the seed rather than the stream, so it stays fixed
                        // for a corner regardless of the draw order.
                        SphereGenerator.SphereType sphereType = types[(int)(Math.abs(seed) % types.length)];
                        
                        // 生成具有重力特性的球体
                        SphereGenerator.generateGravitySphereInChunk(region, currentChunkPos, sphereCenter, radius, true, sphereType);
                    }
                }
            }
        }
        
        // 阻止原版地形表面生成
        ci.cancel();
    }
    
    @Inject(method = "carve", at = @At("HEAD"), cancellable = true)
    private void onCarve(
        class_3233 region,
        long seed,
        class_7138 noiseConfig,
        class_4543 biomeAccess,
        class_5138 structureAccessor,
        class_2791 chunk,
        class_2893.class_2894 carverStep,
        CallbackInfo ci
    ) {
        // Carving is skipped for every carver step, since there is no terrain to carve.
        ci.cancel();
    }
    
    @Inject(method = "populateNoise(Ljava/util/concurrent/Executor;Lnet/minecraft/world/gen/chunk/Blender;Lnet/minecraft/world/gen/noise/NoiseConfig;Lnet/minecraft/world/gen/StructureAccessor;Lnet/minecraft/world/chunk/Chunk;)Ljava/util/concurrent/CompletableFuture;",
            at = @At("HEAD"), cancellable = true)
    private void onPopulateNoise(
        Executor executor,
        class_6748 blender,
        class_7138 noiseConfig,
        class_5138 structureAccessor,
        class_2791 chunk,
        CallbackInfoReturnable<CompletableFuture<class_2791>> cir
    ) {
        // 不填充任何噪声地形，直接返回空白区块；球体在 buildSurface 中生成
        cir.setReturnValue(CompletableFuture.completedFuture(chunk));
    }
}
