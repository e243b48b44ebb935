package net.minecraft;

/** Stand-in for Minecraft's Items (class_1802): the vanilla items that the mods and the host name. */
public final class class_1802 {
    public static final class_1792 field_8600 = register("stick", new class_1792.class_1793());
    public static final class_1792 field_8229 = register("bread", new class_1792.class_1793().method_19265(new class_4174(5, 0.6f, false)));
    public static final class_1792 field_8463 = register("golden_apple", new class_1792.class_1793().method_19265(new class_4174(4, 1.2f, true)));

    private static class_1792 register(String path, class_1792.class_1793 settings) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960("minecraft", path), new class_1792(settings));
    }
}
