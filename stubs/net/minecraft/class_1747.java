package net.minecraft;

/** Stand-in for Minecraft's BlockItem (class_1747): places its block on the side that was used. */
public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_2338 target = context.method_8037().method_10093(context.side());
        if (!context.method_8045().method_22347(target)) return class_1269.field_5814;
        context.method_8045().method_8501(target, block.method_9564());
        return class_1269.field_5812;
    }
}
