package net.minecraft;

/** Stand-in for Minecraft's MinecraftClient (class_310): the client's player, options and managers. */
public class class_310 {
    private static class_310 instance;
    public class_746 field_1724;
    public final class_315 field_1690 = new class_315();
    public class_636 field_1761;
    public final class_327 field_1772 = new class_327();
    private final class_1092 bakedModelManager = new class_1092();

    public class_310() {
        // Each new client replaces the instance, whereas Minecraft makes only one.
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1092 method_1554() {
        return bakedModelManager;
    }
}
