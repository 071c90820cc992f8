/*
 * Smooths an entity's gravity direction so that brief changes in the target vector do not flip it.
 * A static map keyed by entity UUID holds each entity's blended vector, last reported direction
 * and stability count. getSmoothedGravityDirection updates that state once per call and returns
 * the held direction. clearEntityState removes an entity's entry; nothing else here removes one.
 */
package org.nordenix.star_miner_reborn.util;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_2350;
import net.minecraft.class_243;

public class GravityTransitionHelper {
    /**
     * Gains one entry for each new UUID passed to getSmoothedGravityDirection.
     */
    private static final Map<UUID, GravityState> entityGravityStates = new HashMap<>();
    /**
     * A call counts as stable when the distance between the blended vector and the target is below
     * this value.
     */
    private static final double TRANSITION_THRESHOLD = 0.2;
    /**
     * Each call moves the blended vector 10% of the remaining way to the target, so a gap shrinks
     * to 0.9^n of its size after n calls.
     */
    private static final double LERP_FACTOR = 0.1;

    /**
     * Per-entity record whose public fields getSmoothedGravityDirection changes in place.
     */
    public static class GravityState {
        public class_243 currentGravityVector;
        public class_2350 lastDirection;
        public int stabilityCounter;

        public GravityState(class_243 initialGravity, class_2350 direction) {
            this.currentGravityVector = initialGravity;
            this.lastDirection = direction;
            this.stabilityCounter = 0;
        }
    }

    /**
     * A new entity starts with the target as its blended vector and field_11033 as its direction.
     * It reports field_11033 until six stable calls have passed, since the counter must exceed 5.
     */
    public static class_2350 getSmoothedGravityDirection(class_1297 entity, class_243 targetGravityVector) {
        UUID entityId = entity.method_5667();

        GravityState state = entityGravityStates.computeIfAbsent(entityId,
                id -> new GravityState(targetGravityVector, class_2350.field_11033));

        // The difference is measured before blending, so it compares the target with the blend
        // left by the previous call.
        double difference = state.currentGravityVector.method_1020(targetGravityVector).method_1033();

        // Example: switching the target from (0,-1,0) to (1,0,0) makes a gap of about 1.41, which
        // resets the counter. On call k the gap is 1.41 × 0.9^(k-1), which first drops below 0.2
        // at k = 20. The counter then reaches 6 at k = 25, when the direction can change.
        if (difference < TRANSITION_THRESHOLD) {
            state.stabilityCounter++;
        } else {
            state.stabilityCounter = 0;
        }

        state.currentGravityVector = lerpVec3d(state.currentGravityVector, targetGravityVector, LERP_FACTOR);

        // Only switch direction once the gravity vector has stayed stable for several ticks
        if (state.stabilityCounter > 5) {
            // The blended vector's components are negated before being passed to method_10147.
            class_2350 newDirection = class_2350.method_10147(
                    (float) -state.currentGravityVector.field_1352,
                    (float) -state.currentGravityVector.field_1351,
                    (float) -state.currentGravityVector.field_1350
            );

            // Resetting after a switch means six more stable calls are needed before the next
            // switch. When the direction is unchanged, the counter keeps growing.
            if (newDirection != state.lastDirection) {
                state.lastDirection = newDirection;
                state.stabilityCounter = 0;
            }
        }

        return state.lastDirection;
    }

    private static class_243 lerpVec3d(class_243 start, class_243 end, double factor) {
        return new class_243(
                lerp(start.field_1352, end.field_1352, factor),
                lerp(start.field_1351, end.field_1351, factor),
                lerp(start.field_1350, end.field_1350, factor)
        );
    }

    private static double lerp(double start, double end, double factor) {
        return start + (end - start) * factor;
    }

    public static void clearEntityState(UUID entityId) {
        entityGravityStates.remove(entityId);
    }
}
