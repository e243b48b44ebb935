package net.minecraft;

/** Stand-in for Minecraft's Text (class_2561). */
public interface class_2561 {
    static class_5250 method_43470(String literal) {
        return new class_5250(literal, null);
    }

    static class_5250 method_43471(String key) {
        return new class_5250(null, key);
    }

    static class_5250 method_43473() {
        return new class_5250("", null);
    }

    /** The plain text of this part and every appended part. */
    String getString();

    class_5250 method_27661();
}
