package net.minecraft;

/** Stand-in for Minecraft's AbstractBlock (class_4970) and its Settings (class_2251). */
public abstract class class_4970 {
    protected final class_2251 settings;

    protected class_4970(class_2251 settings) {
        this.settings = settings;
    }

    /** getOutlineShape: a full cube unless a block says otherwise. */
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return class_259.method_1077();
    }

    /** getCollisionShape: the outline shape, or nothing for blocks without collision. */
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return settings.collidable ? method_9530(state, world, pos, context) : class_259.method_1073();
    }

    public static class class_2251 {
        boolean collidable = true;
        boolean fluid;
        int luminance;

        public static class_2251 method_9637() {
            return new class_2251();
        }

        /** copy: the settings of another block. */
        public static class_2251 method_9630(class_4970 block) {
            class_2251 source = block.settings;
            class_2251 copy = new class_2251();
            copy.collidable = source.collidable;
            copy.fluid = source.fluid;
            copy.luminance = source.luminance;
            return copy;
        }

        public class_2251 method_9634() {
            collidable = false;
            return this;
        }

        /** nonOpaque, strength and pistonBehavior: nothing in the stand-in draws, mines or pushes blocks. */
        public class_2251 method_22488() {
            return this;
        }

        public class_2251 method_9629(float hardness, float resistance) {
            return this;
        }

        public class_2251 method_50012(class_3619 behavior) {
            return this;
        }

        /** luminance: the block light the block gives off. */
        public class_2251 method_9631(int level) {
            luminance = level;
            return this;
        }

        /** liquid: the block holds a fluid and has no collision. */
        public class_2251 method_51177() {
            fluid = true;
            return method_9634();
        }
    }
}
