package net.minecraft;

import java.util.List;

/** Stand-in for Minecraft's VoxelShape (class_265): boxes in block units, {x1, y1, z1, x2, y2, z2}. */
public class class_265 {
    final List<double[]> boxes;

    class_265(double[]... boxes) {
        this.boxes = List.of(boxes);
    }

    public boolean method_1110() {
        return boxes.isEmpty();
    }

    /** The highest top of any box, or -1 for an empty shape. */
    double top() {
        return boxes.stream().mapToDouble(box -> box[4]).max().orElse(-1);
    }
}
