// Stand-in for Minecraft's LivingEntity: health, damage and status effects.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_1309 extends class_1297 {
    private float health = 20;
    public final Set<class_1291> effects = new HashSet<>();

    public class_1309(class_1937 world) {
        super(world);
    }

    /**
     * Unlike Minecraft's, this baseTick never changes air or deals drowning damage.
     */
    @Override
    public void method_5670() {
        super.method_5670();
    }

    public float getHealth() {
        return health;
    }

    public boolean method_5643(class_1282 source, float amount) {
        health -= amount;
        return true;
    }

    public boolean method_6059(class_1291 effect) {
        return effects.contains(effect);
    }
}
