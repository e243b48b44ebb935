package net.minecraft;

/** Stand-in for Minecraft's BakedModel (class_1087): a model read from the assets, by id. */
public class class_1087 {
    private final class_2960 id;

    class_1087(class_2960 id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
