package net.minecraft;

/** Stand-in for Minecraft's CommandRegistryAccess (class_7157); the stand-in's commands need none. */
public interface class_7157 {
}
