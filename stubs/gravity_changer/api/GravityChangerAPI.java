// Stand-in for Gravity Changer's API: it keeps each entity's base gravity direction, DOWN by default.
package gravity_changer.api;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_1297;
import net.minecraft.class_2350;

public final class GravityChangerAPI {
    private static final Map<class_1297, class_2350> BASE_GRAVITY = new WeakHashMap<>();

    public static void setBaseGravityDirection(class_1297 entity, class_2350 direction) {
        BASE_GRAVITY.put(entity, direction);
    }

    public static class_2350 getGravityDirection(class_1297 entity) {
        return BASE_GRAVITY.getOrDefault(entity, class_2350.field_11033);
    }
}
