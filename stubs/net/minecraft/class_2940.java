package net.minecraft;

/** Stand-in for Minecraft's TrackedData (class_2940): one value an entity tracks. */
public class class_2940<T> {
    final int id;

    class_2940(int id) {
        this.id = id;
    }
}
