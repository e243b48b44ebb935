package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Stand-in for Minecraft's BlockPos (class_2338): an integer block position. */
public class class_2338 {
    private final int x;
    private final int y;
    private final int z;

    public class_2338(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int method_10263() {
        return x;
    }

    public int method_10264() {
        return y;
    }

    public int method_10260() {
        return z;
    }

    /** ofFloored: the block that holds a point. */
    public static class_2338 method_49638(class_243 pos) {
        return new class_2338((int) Math.floor(pos.field_1352), (int) Math.floor(pos.field_1351), (int) Math.floor(pos.field_1350));
    }

    /** asLong: 26 bits of x, 26 of z and 12 of y, as Minecraft packs them. */
    public long method_10063() {
        return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | (long) y & 0xFFFL;
    }

    public static class_2338 method_10092(long packed) {
        return new class_2338((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38));
    }

    public class_2338 method_10069(int dx, int dy, int dz) {
        return new class_2338(x + dx, y + dy, z + dz);
    }

    public class_2338 method_10084() {
        return method_10086(1);
    }

    public class_2338 method_10086(int distance) {
        return method_10069(0, distance, 0);
    }

    public class_2338 method_10074() {
        return method_10069(0, -1, 0);
    }

    public class_2338 method_10093(class_2350 direction) {
        return method_10069(direction.method_10148(), direction.method_10164(), direction.method_10165());
    }

    /** iterateOutwards: every position in the box, nearest (by block steps) to the centre first. */
    public static Iterable<class_2338> method_25996(class_2338 center, int rangeX, int rangeY, int rangeZ) {
        // Every position is built up front as a new object; Minecraft's iterateOutwards hands back
        // one mutable position that it changes at each step.
        List<class_2338> positions = new ArrayList<>();
        for (int dx = -rangeX; dx <= rangeX; dx++)
            for (int dy = -rangeY; dy <= rangeY; dy++)
                for (int dz = -rangeZ; dz <= rangeZ; dz++) positions.add(center.method_10069(dx, dy, dz));
        positions.sort(Comparator.comparingInt(pos -> Math.abs(pos.x - center.x) + Math.abs(pos.y - center.y) + Math.abs(pos.z - center.z)));
        return positions;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2338 pos && pos.x == x && pos.y == y && pos.z == z;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(method_10063());
    }

    @Override
    public String toString() {
        // Gives the three numbers split by spaces, for example 1 64 -2; Minecraft prints
        // BlockPos{x=1, y=64, z=-2}.
        return x + " " + y + " " + z;
    }
}
