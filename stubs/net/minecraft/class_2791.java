package net.minecraft;

/** Stand-in for Minecraft's Chunk (class_2791): the 16x16 column a block position lies in. */
public class class_2791 {
    public final int x;
    public final int z;

    class_2791(int x, int z) {
        this.x = x;
        this.z = z;
    }
}
