package net.minecraft;

/** Stand-in for Minecraft's WorldBorder (class_2784): the default square around 0, 0. */
public class class_2784 {
    private static final double HALF_SIZE = 59_999_968 / 2.0;

    public boolean method_11952(class_2338 pos) {
        return pos.method_10263() + 1 > -HALF_SIZE && pos.method_10263() < HALF_SIZE
                && pos.method_10260() + 1 > -HALF_SIZE && pos.method_10260() < HALF_SIZE;
    }
}
