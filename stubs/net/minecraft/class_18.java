package net.minecraft;

/** Stand-in for Minecraft's PersistentState (class_18): data saved with a world. */
public abstract class class_18 {
    public abstract class_2487 method_75(class_2487 nbt);

    /** markDirty: the stand-in's save writes every loaded state, so there is nothing to mark. */
    public void method_80() {
    }
}
