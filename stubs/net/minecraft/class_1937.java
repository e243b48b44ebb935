package net.minecraft;

import java.util.Map;

/**
 * Stand-in for Minecraft's World (class_1937): blocks by position (air where none was set), a
 * build height of -64 to 320, a world border and a time that advances each tick. Every chunk
 * counts as loaded.
 */
public abstract class class_1937 implements class_1922 {
    public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_7924.field_41223, new class_2960("minecraft", "overworld"));
    public final boolean field_9236;
    private final class_5321<class_1937> key;
    private final Map<class_2338, class_2680> blocks;
    private final class_2784 border = new class_2784();
    private long time;

    protected class_1937(class_5321<class_1937> key, Map<class_2338, class_2680> blocks, boolean isClient) {
        this.key = key;
        this.blocks = blocks;
        this.field_9236 = isClient;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        if (!method_24794(pos)) return false;
        if (state.method_27852(class_2246.field_10124)) blocks.remove(pos);
        else blocks.put(pos, state);
        return true;
    }

    public boolean method_22347(class_2338 pos) {
        return method_8320(pos).method_27852(class_2246.field_10124);
    }

    public long method_8510() {
        return time;
    }

    protected void advanceTime() {
        time++;
    }

    public class_2784 method_8621() {
        return border;
    }

    public class_5321<class_1937> method_27983() {
        return key;
    }

    public int method_31607() {
        return -64;
    }

    public int method_31600() {
        return 320;
    }

    /** isInBuildLimit: inside the height range and the horizontal limit. */
    public boolean method_24794(class_2338 pos) {
        return pos.method_10264() >= method_31607() && pos.method_10264() < method_31600()
                && Math.abs(pos.method_10263()) < 30_000_000 && Math.abs(pos.method_10260()) < 30_000_000;
    }

    public boolean method_22340(class_2338 pos) {
        return true;
    }

    public class_2791 method_22350(class_2338 pos) {
        return new class_2791();
    }

    /** getLightLevel: block light spreads from light-giving blocks, one level less per block step. */
    public int method_8314(class_1944 type, class_2338 pos) {
        int light = 0;
        for (var entry : blocks.entrySet()) {
            class_2338 source = entry.getKey();
            int distance = Math.abs(source.method_10263() - pos.method_10263()) + Math.abs(source.method_10264() - pos.method_10264())
                    + Math.abs(source.method_10260() - pos.method_10260());
            light = Math.max(light, entry.getValue().method_26204().luminance() - distance);
        }
        return light;
    }

    public abstract boolean method_8649(class_1297 entity);
}
