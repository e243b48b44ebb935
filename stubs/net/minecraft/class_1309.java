package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

/** Stand-in for Minecraft's LivingEntity (class_1309): health, hands and sight. */
public abstract class class_1309 extends class_1297 {
    private final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);
    private float health = 20;

    protected class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    public boolean method_5805() {
        return !method_31481() && health > 0;
    }

    public void method_6033(float health) {
        this.health = health;
    }

    public class_1799 method_5998(class_1268 hand) {
        return hands.getOrDefault(hand, class_1799.field_8037);
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        hands.put(hand, stack);
    }

    public class_1799 method_6047() {
        return method_5998(class_1268.field_5808);
    }

    public class_1799 method_6079() {
        return method_5998(class_1268.field_5810);
    }

    /** canSee: no block with collision stands on the line from the eyes to the entity. */
    public boolean method_6057(class_1297 entity) {
        // Eyes sit a fixed 1.62 up and the line ends at the target's feet, sampled at 99 points;
        // Minecraft raycasts to the target's eyes and refuses beyond 128 blocks.
        class_243 eyes = method_19538().method_1031(0, 1.62, 0);
        class_243 line = entity.method_19538().method_1020(eyes);
        for (int step = 1; step < 100; step++) {
            class_243 point = eyes.method_1031(line.field_1352 * step / 100, line.field_1351 * step / 100, line.field_1350 * step / 100);
            class_2338 block = class_2338.method_49638(point);
            for (double[] box : method_37908().method_8320(block).method_26220(method_37908(), block).boxes) {
                double x = point.field_1352 - block.method_10263(), y = point.field_1351 - block.method_10264(), z = point.field_1350 - block.method_10260();
                if (x > box[0] && x < box[3] && y > box[1] && y < box[4] && z > box[2] && z < box[5]) return false;
            }
        }
        return true;
    }
}
