package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's VoxelShapes (class_259). */
public final class class_259 {
    public static class_265 method_1077() {
        return new class_265(new double[]{0, 0, 0, 1, 1, 1});
    }

    public static class_265 method_1073() {
        return new class_265();
    }

    public static class_265 method_17786(class_265 first, class_265... others) {
        // The boxes are only listed together, not merged into one shape as Minecraft does.
        List<double[]> boxes = new ArrayList<>(first.boxes);
        for (class_265 shape : others) boxes.addAll(shape.boxes);
        return new class_265(boxes.toArray(double[][]::new));
    }
}
