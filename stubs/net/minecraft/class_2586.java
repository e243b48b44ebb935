package net.minecraft;

/** Stand-in for Minecraft's BlockEntity (class_2586); no block of the stand-in has one. */
public abstract class class_2586 {
}
