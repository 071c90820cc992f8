/*
 * Decides whether a player's air should be kept from draining, and drains air when it is not.
 * shouldSkipAirDepletion returns true for a player with the class_1294.field_5923 effect or a
 * helmet enchanted with class_1893.field_9127. When the helmet or chestplate is diving gear, the
 * answer instead comes from handleCompressedAirConsumption, which succeeds only while a Create
 * backtank holds air and draws that air from the backtank's NBT. handleAirDepletion separately
 * lowers an entity's air and deals damage once it runs out. A single static counter paces the
 * backtank drain for every player.
 */
package org.nordenix.star_miner_reborn.util;

import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class AirSystemHandler {
    /**
     * Static and shared by every caller, so the 20-call drain interval counts calls from all
     * players together rather than per player.
     */
    private static int airConsumptionTick = 0;

    /**
     * The checks run in a fixed order and the first match decides: effect, helmet enchantment,
     * helmet diving gear, then chestplate diving gear. Any entity that is not a class_1657 gets
     * false.
     */
    public static boolean shouldSkipAirDepletion(class_1309 entity) {
        if (entity instanceof class_1657 player) {
            if (player.method_6059(class_1294.field_5923)) {
                return true;
            }

            // Index 3 of method_7372 is treated as the helmet here and index 2 as the chestplate;
            // handleCompressedAirConsumption reads index 2 as well.
            class_1799 helmet = player.method_31548().method_7372(3);
            if (!helmet.method_7960()) {
                // Any enchantment level above zero is enough; the level itself is not otherwise
                // used.
                if (class_1890.method_8225(class_1893.field_9127, helmet) > 0) {
                    return true;
                }

                // Diving gear does not grant breath by itself. The result is whatever the backtank
                // check returns, so a tagged helmet over an empty backtank returns false without
                // the chestplate checks below being tried.
                if (helmet.method_31573(class_6862.method_40092(class_7924.field_41197, new class_2960("c", "diving_gear")))) {
                    return handleCompressedAirConsumption(player);
                }

                if (helmet.method_31574(class_7923.field_41178.method_10223(new class_2960("create", "copper_diving_helmet"))) ||
                        helmet.method_31574(class_7923.field_41178.method_10223(new class_2960("create", "netherite_diving_helmet")))) {
                    return handleCompressedAirConsumption(player);
                }
            }

            // Reached only when there is no helmet or the helmet matched none of the checks above.
            class_1799 chestplate = player.method_31548().method_7372(2);
            if (!chestplate.method_7960()) {
                if (chestplate.method_31573(class_6862.method_40092(class_7924.field_41197, new class_2960("c", "diving_gear")))) {
                    return handleCompressedAirConsumption(player);
                }

                else if (chestplate.method_31574(class_7923.field_41178.method_10223(new class_2960("create", "copper_diving_suit"))) ||
                        chestplate.method_31574(class_7923.field_41178.method_10223(new class_2960("create", "netherite_diving_suit")))) {
                    return handleCompressedAirConsumption(player);
                }
            }
        }

        return false;
    }

    /**
     * Only a copper or netherite backtank at index 2 counts, and only while its Air value is above
     * zero.
     */
    private static boolean handleCompressedAirConsumption(class_1657 player) {
        class_1799 chestplate = player.method_31548().method_7372(2);

        if (chestplate.method_31574(class_7923.field_41178.method_10223(new class_2960("create", "copper_backtank"))) ||
                chestplate.method_31574(class_7923.field_41178.method_10223(new class_2960("create", "netherite_backtank")))) {

            // Air is read from and written back to this same tag object, so the decrement below
            // changes the value stored on the item.
            class_2487 nbt = chestplate.method_7948();
            int air = nbt.method_10550("Air");

            if (air > 0) {

                // Drain one unit of backtank air every 20 calls
                airConsumptionTick++;
                // Example: from a counter of 0, calls 1 to 19 only count up, and call 20 resets
                // the counter and lowers Air by one, say from 100 to 99. Breath is granted on
                // every call while Air is above zero, including the call that takes it from 1 to
                // 0.
                if (airConsumptionTick >= 20) {
                    airConsumptionTick = 0;
                    nbt.method_10569("Air", air - 1);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Example: air 12 goes to 7, then 2, then -3. The next call sees -3, deals 2.0 damage and sets
     * air to -25, and each later call also deals damage while air stays at or below 0.
     */
    public static void handleAirDepletion(class_1309 entity, class_1937 world) {
        int currentAir = entity.method_5669();
        if (currentAir > 0) {
            entity.method_5855(currentAir - 5);
        } else {
            entity.method_5643(world.method_48963().method_48824(), 2.0F);
            entity.method_5855(-25);
        }
    }
}
