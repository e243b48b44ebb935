package net.minecraft;

/** Stand-in for Minecraft's WorldBorder (class_2784): a square around a centre. */
public class class_2784 {
    private double centerX;
    private double centerZ;
    private double size = 59_999_968;

    public boolean method_11952(class_2338 pos) {
        return pos.method_10263() + 1 > centerX - size / 2 && pos.method_10263() < centerX + size / 2
                && pos.method_10260() + 1 > centerZ - size / 2 && pos.method_10260() < centerZ + size / 2;
    }

    public void method_11978(double x, double z) {
        centerX = x;
        centerZ = z;
    }

    public void method_11969(double size) {
        this.size = size;
    }
}
