package net.minecraft;

/** Stand-in for Minecraft's EntityType (class_1299) and its Builder (class_1300). */
public class class_1299<T extends class_1297> {
    private final class_4049<T> factory;
    private final String id;

    private class_1299(class_4049<T> factory, String id) {
        this.factory = factory;
        this.id = id;
    }

    /** create: a new entity of this type in the world, not yet spawned. */
    public T method_5883(class_1937 world) {
        return factory.create(this, world);
    }

    public class_2561 method_5897() {
        // The key comes from the id given to build, not the registry id Minecraft uses.
        return class_2561.method_43471("entity." + id.replace(':', '.'));
    }

    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;

        private class_1300(class_4049<T> factory) {
            this.factory = factory;
        }

        /**
         * The spawn group here, and the settings passed to the setters below, are dropped, unlike
         * in Minecraft.
         */
        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 spawnGroup) {
            return new class_1300<>(factory);
        }

        public class_1300<T> method_17687(float width, float height) {
            return this;
        }

        public class_1300<T> method_27299(int maxTrackingRange) {
            return this;
        }

        public class_1300<T> method_27300(int trackingTickInterval) {
            return this;
        }

        public class_1300<T> method_5901() {
            return this;
        }

        public class_1300<T> method_5904() {
            return this;
        }

        public class_1300<T> method_19947() {
            return this;
        }

        public class_1299<T> method_5905(String id) {
            return new class_1299<>(factory, id);
        }
    }
}
