// Stand-in for Minecraft's World: block states, block entities with their tickers, and entities.
// One tick runs each entity, then each block-entity ticker, then each fluid block's scheduled tick.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1937 {
    public final boolean field_9236;
    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    private final Map<class_2338, class_5558<class_2586>> tickers = new HashMap<>();
    public final List<class_1297> entities = new ArrayList<>();

    public class_1937(boolean isClient) {
        this.field_9236 = isClient;
    }

    public boolean method_8608() {
        return field_9236;
    }

    /**
     * An unset position gives null here, where Minecraft gives air.
     */
    public class_2680 method_8320(class_2338 pos) {
        return states.get(pos);
    }

    /**
     * The flags are ignored and every call returns true, while Minecraft returns false when
     * nothing changes.
     */
    @SuppressWarnings("unchecked")
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        class_2680 old = states.put(pos, state);
        if (old != null) old.block().method_9536(old, this, pos, state, false);
        blockEntities.remove(pos);
        tickers.remove(pos);
        if (state.block() instanceof class_2237 provider) {
            class_2586 blockEntity = provider.method_10123(pos, state);
            blockEntity.world = this;
            blockEntities.put(pos, blockEntity);
            class_5558<?> ticker = provider.method_31645(this, state, blockEntity.type);
            if (ticker != null) tickers.put(pos, (class_5558<class_2586>) ticker);
        }
        return true;
    }

    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    /**
     * Only the entity's position must lie in the box; Minecraft tests its bounding box.
     */
    public List<class_1297> method_8335(class_1297 except, class_238 box) {
        return entities.stream().filter(entity -> entity != except && box.contains(entity.method_19538())).toList();
    }

    public class_8109 method_48963() {
        return new class_8109();
    }

    public void tick() {
        List.copyOf(entities).forEach(class_1297::method_5773);
        Map.copyOf(tickers).forEach((pos, ticker) -> ticker.tick(this, pos, states.get(pos), blockEntities.get(pos)));
        Map.copyOf(states).forEach((pos, state) -> {
            if (state.block() instanceof class_2404 fluidBlock) {
                fluidBlock.fluid.method_15778(this, pos, new class_3610(fluidBlock.fluid));
            }
        });
    }
}
