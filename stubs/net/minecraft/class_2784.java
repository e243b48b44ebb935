package net.minecraft;

/** Stand-in for Minecraft's WorldBorder (class_2784): a square around a centre. */
public class class_2784 {
    private final double centerX = 0;
    private final double centerZ = 0;
    private final double size = 59_999_968;

    public boolean method_11952(class_2338 pos) {
        return pos.method_10263() + 1 > centerX - size / 2 && pos.method_10263() < centerX + size / 2
                && pos.method_10260() + 1 > centerZ - size / 2 && pos.method_10260() < centerZ + size / 2;
    }
}
