package net.minecraft;

/** Stand-in for Minecraft's Vec3d (class_243): a point or offset. */
public class class_243 {
    public final double field_1352;
    public final double field_1351;
    public final double field_1350;

    public class_243(double x, double y, double z) {
        field_1352 = x;
        field_1351 = y;
        field_1350 = z;
    }

    /** ofBottomCenter: the middle of the block's floor. */
    public static class_243 method_24955(class_2338 pos) {
        return new class_243(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
    }

    public class_243 method_1031(double x, double y, double z) {
        return new class_243(field_1352 + x, field_1351 + y, field_1350 + z);
    }

    public class_243 method_1020(class_243 other) {
        return method_1031(-other.field_1352, -other.field_1351, -other.field_1350);
    }

    public double method_1025(class_243 other) {
        class_243 d = method_1020(other);
        return d.field_1352 * d.field_1352 + d.field_1351 * d.field_1351 + d.field_1350 * d.field_1350;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_243 v && v.field_1352 == field_1352 && v.field_1351 == field_1351 && v.field_1350 == field_1350;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(field_1352) * 31 * 31 + Double.hashCode(field_1351) * 31 + Double.hashCode(field_1350);
    }

    @Override
    public String toString() {
        // Gives three rounded numbers split by spaces, for example 1.50 64.00 -2.25; Minecraft's
        // Vec3d prints them in full inside parentheses.
        return String.format(java.util.Locale.ROOT, "%.2f %.2f %.2f", field_1352, field_1351, field_1350);
    }
}
