/*
 * Defines a block whose shape is a fixed stack of five boxes, returned unchanged for every state,
 * position and context.
 */
package taltanix.relics;

import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

final class KingdomPedestal extends class_2248 {
    /**
     * Units are sixteenths of a block, listed bottom to top: a full slab from 0 to 2, a step from
     * 2 to 4 inset 0.75, a column from 4 to 12 inset 2.5, a cap from 12 to 14 inset 1.25, and a
     * full slab from 14 to 16.
     */
    private static final class_265 SHAPE = class_259.method_17786(
            method_9541(0, 0, 0, 16, 2, 16),
            method_9541(0.75D, 2, 0.75D, 15.25D, 4, 15.25D),
            method_9541(2.5D, 4, 2.5D, 13.5D, 12, 13.5D),
            method_9541(1.25D, 12, 1.25D, 14.75D, 14, 14.75D),
            method_9541(0, 14, 0, 16, 16, 16)
    );

    KingdomPedestal(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
    }
}
