package net.minecraft;

/** Stand-in for Minecraft's TrackedDataHandlerRegistry (class_2943). */
public final class class_2943 {
    /**
     * Holds no read or write logic, unlike Minecraft's handlers.
     */
    public static final class_2941<Integer> field_13327 = new class_2941<>();
    public static final class_2941<Boolean> field_13323 = new class_2941<>();
}
