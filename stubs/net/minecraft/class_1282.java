package net.minecraft;

/** Stand-in for Minecraft's DamageSource (class_1282): what killed or hurt an entity. */
public class class_1282 {
    private final String name;

    public class_1282(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
