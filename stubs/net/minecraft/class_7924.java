package net.minecraft;

/** Stand-in for Minecraft's RegistryKeys (class_7924). */
public final class class_7924 {
    public static final class_5321<class_2378<class_1937>> field_41223 = class_5321.method_29180(new class_2960("minecraft", "dimension"));
}
