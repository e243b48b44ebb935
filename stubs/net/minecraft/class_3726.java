package net.minecraft;

/** Stand-in for Minecraft's ShapeContext (class_3726); the stand-in passes none. */
public interface class_3726 {
}
