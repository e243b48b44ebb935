package net.minecraft;

/** Stand-in for Minecraft's BossBar (class_1259), with its Color (class_1260) and Style (class_1261). */
public abstract class class_1259 {
    private class_2561 name;

    protected class_1259(class_2561 name) {
        this.name = name;
    }

    public class_2561 method_5414() {
        return name;
    }

    public void method_5413(class_2561 name) {
        this.name = name;
    }

    public enum class_1260 {
        field_5786 // WHITE
    }

    public enum class_1261 {
        field_5795 // PROGRESS
    }
}
