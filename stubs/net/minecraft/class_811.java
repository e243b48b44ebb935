package net.minecraft;

/** Stand-in for Minecraft's ModelTransformationMode (class_811). */
public enum class_811 {
    field_4319 // FIXED
}
