package net.minecraft;

/** Stand-in for Minecraft's PlayerEntity (class_1657): a named player with hunger and a game mode. */
public abstract class class_1657 extends class_1309 {
    private final String name;
    private final class_1702 hunger = new class_1702();
    protected class_1934 gameMode = class_1934.field_9215;

    protected class_1657(class_1937 world, String name) {
        super(null, world);
        this.name = name;
    }

    @Override
    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }

    public class_1702 method_7344() {
        return hunger;
    }

    public boolean method_7325() {
        return gameMode == class_1934.field_9219;
    }

    public boolean method_7337() {
        return gameMode == class_1934.field_9220;
    }

    /** sendMessage: chat, or the action bar when overlay is set. */
    public abstract void method_7353(class_2561 message, boolean overlay);

    public void method_43496(class_2561 message) {
        method_7353(message, false);
    }

    @Override
    protected void method_5693() {
    }

    @Override
    protected void method_5749(class_2487 nbt) {
    }

    @Override
    protected void method_5652(class_2487 nbt) {
    }
}
