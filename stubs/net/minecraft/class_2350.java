package net.minecraft;

/** Stand-in for Minecraft's Direction (class_2350): the sides a block has. */
public enum class_2350 {
    field_11033(0, -1, 0), // DOWN
    field_11036(0, 1, 0),  // UP
    field_11043(0, 0, -1), // NORTH
    field_11035(0, 0, 1),  // SOUTH
    field_11039(-1, 0, 0), // WEST
    field_11034(1, 0, 0);  // EAST

    private final int x;
    private final int y;
    private final int z;

    class_2350(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int method_10148() {
        return x;
    }

    public int method_10164() {
        return y;
    }

    public int method_10165() {
        return z;
    }

    private static class_2350 of(int x, int y, int z) {
        for (class_2350 direction : values()) if (direction.x == x && direction.y == y && direction.z == z) return direction;
        throw new IllegalArgumentException();
    }

    public class_2350 method_10153() {
        return of(-x, -y, -z);
    }

    /** rotateYClockwise: north, east, south, west. */
    public class_2350 method_10170() {
        // UP and DOWN come back unchanged here; Minecraft's rotateYClockwise throws for them.
        return of(-z, y, x);
    }

    public class_2350 method_10160() {
        return of(z, y, -x);
    }
}
