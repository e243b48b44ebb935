package net.minecraft;

/** Stand-in for Minecraft's Block (class_2248): a block type with one default state. */
public class class_2248 extends class_4970 {
    private final class_2680 defaultState = new class_2680(this);

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
    }

    public class_2680 method_9564() {
        return defaultState;
    }

    /** createCuboidShape: a box given in sixteenths of a block. */
    public static class_265 method_9541(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new class_265(new double[]{x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16});
    }

    int luminance() {
        return settings.luminance;
    }

    boolean fluid() {
        return settings.fluid;
    }
}
