// Stand-in for Minecraft's FlowableFluid: a scheduled tick spreads the fluid's block into the
// empty cells below and beside it.
package net.minecraft;

public class class_3609 {
    class_2404 block;

    public void method_15778(class_1937 world, class_2338 pos, class_3610 state) {
        for (class_2350 direction : new class_2350[] {class_2350.field_11033, class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034}) {
            if (world.method_8320(pos.offset(direction)) == null) {
                world.method_8652(pos.offset(direction), block.method_9564(), 3);
            }
        }
    }
}
