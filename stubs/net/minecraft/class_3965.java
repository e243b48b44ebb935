package net.minecraft;

/** Stand-in for Minecraft's BlockHitResult (class_3965): a block side that was hit, or a miss. */
public class class_3965 extends class_239 {
    private final class_2338 pos;
    private final class_2350 side;
    private final boolean missed;

    public class_3965(class_2338 pos, class_2350 side, boolean missed) {
        this.pos = pos;
        this.side = side;
        this.missed = missed;
    }

    public class_2338 method_17777() {
        return pos;
    }

    class_2350 side() {
        return side;
    }

    @Override
    public class_240 method_17783() {
        return missed ? class_240.field_1333 : class_240.field_1332;
    }
}
