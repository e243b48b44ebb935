package net.minecraft;

/** Stand-in for Minecraft's BlockState (class_2680): a block in the world. */
public class class_2680 {
    private final class_2248 block;

    class_2680(class_2248 block) {
        this.block = block;
    }

    public class_2248 method_26204() {
        return block;
    }

    public boolean method_27852(class_2248 other) {
        return block == other;
    }

    public class_3610 method_26227() {
        return new class_3610(block.fluid());
    }

    public class_265 method_26220(class_1922 world, class_2338 pos) {
        return block.method_9549(this, world, pos, null);
    }

    /** isSideSolidFullSquare: the collision shape covers the whole face on that side. */
    public boolean method_26206(class_1922 world, class_2338 pos, class_2350 direction) {
        int[] axis = {direction.method_10148(), direction.method_10164(), direction.method_10165()};
        // Only a single box that covers the whole face counts; a face covered by several boxes
        // together is not full here, unlike Minecraft.
        for (double[] box : method_26220(world, pos).boxes) {
            boolean full = true;
            for (int i = 0; i < 3; i++) {
                full &= axis[i] > 0 ? box[i + 3] >= 1 : axis[i] < 0 ? box[i] <= 0 : box[i] <= 0 && box[i + 3] >= 1;
            }
            if (full) return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return String.valueOf(class_7923.field_41175.method_10221(block));
    }
}
