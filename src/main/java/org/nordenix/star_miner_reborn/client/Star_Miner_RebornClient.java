/*
 * Client entry point that attaches the range renderer to the gravity block entity type.
 * PlanetaryGravityBlockEntity.TYPE must already be set here, which holds because Fabric runs
 * common initializers before client ones.
 */
package org.nordenix.star_miner_reborn.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;

import org.nordenix.star_miner_reborn.block.PlanetaryGravityBlockEntity;
import org.nordenix.star_miner_reborn.client.render.PlanetaryGravityBlockEntityRenderer;

public class Star_Miner_RebornClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // 注册方块实体渲染器
        BlockEntityRendererRegistry.register(PlanetaryGravityBlockEntity.TYPE, PlanetaryGravityBlockEntityRenderer::new);
    }
}
