package net.minecraft;

/** Stand-in for Minecraft's Item (class_1792) and its Settings (class_1793). */
public class class_1792 {
    private final class_4174 food;

    public class_1792(class_1793 settings) {
        this.food = settings.food;
    }

    /** useOnBlock: items without a use of their own pass. */
    public class_1269 method_7884(class_1838 context) {
        return class_1269.field_5811;
    }

    public boolean method_19263() {
        return food != null;
    }

    public class_4174 method_19264() {
        return food;
    }

    @Override
    public String toString() {
        return String.valueOf(class_7923.field_41178.method_10221(this));
    }

    public static class class_1793 {
        class_4174 food;

        /** maxCount: the stand-in keeps one item a stack. */
        public class_1793 method_7889(int maxCount) {
            return this;
        }

        public class_1793 method_19265(class_4174 food) {
            this.food = food;
            return this;
        }
    }
}
