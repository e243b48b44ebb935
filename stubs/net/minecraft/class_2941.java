package net.minecraft;

/** Stand-in for Minecraft's TrackedDataHandler (class_2941): the type of a tracked value. */
public class class_2941<T> {
}
