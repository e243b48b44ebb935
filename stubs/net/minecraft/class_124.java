package net.minecraft;

/** Stand-in for Minecraft's Formatting (class_124): the chat colours the mods use. */
public enum class_124 {
    field_1060, // GREEN
    field_1061, // RED
    field_1065, // GOLD
    field_1075  // AQUA
}
