package net.minecraft;

import java.util.Locale;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/** Stand-in for Minecraft's ItemRenderer (class_918): records the model it renders and where. */
public class class_918 {
    /**
     * Records one line instead of drawing, and skips the model transform that Minecraft applies
     * for the mode.
     */
    public void method_23179(class_1799 stack, class_811 mode, boolean leftHanded, class_4587 matrices, class_4597 vertexConsumers,
                             int light, int overlay, class_1087 model) {
        Matrix4f matrix = matrices.position();
        Vector3f translation = matrix.getTranslation(new Vector3f());
        double turn = Math.toDegrees(Math.atan2(matrix.m20(), matrix.m00()));
        vertexConsumers.drawn.add(String.format(Locale.ROOT, "model %s at height %.3f turned %.1f degrees, block light %d",
                model, translation.y, turn, light >> 4 & 0xF));
    }
}
