package net.minecraft;

/** Stand-in for Minecraft's Chunk (class_2791); every chunk of the stand-in's worlds is loaded. */
public class class_2791 {
}
