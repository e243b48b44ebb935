package net.minecraft;

/** Stand-in for Minecraft's Bootstrap (class_2966): registers the vanilla blocks and items. */
public final class class_2966 {
    public static void method_12851() {
        class_7923.field_41175.method_10223(class_7923.field_41175.method_10221(class_2246.field_10124));
        class_7923.field_41178.method_10223(class_7923.field_41178.method_10221(class_1802.field_8600));
    }
}
