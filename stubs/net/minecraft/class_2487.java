package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for Minecraft's NbtCompound (class_2487): a typed map. Missing keys read as "", 0 or
 * false; a missing compound reads as a new one that is not stored.
 */
public class class_2487 {
    private final Map<String, Object> values = new LinkedHashMap<>();

    private Object get(String key) {
        return values.get(key);
    }

    private Number number(String key) {
        return get(key) instanceof Number number ? number : 0;
    }

    public class_2487 method_10566(String key, class_2487 value) {
        return (class_2487) values.put(key, value);
    }

    public class_2487 method_10562(String key) {
        return get(key) instanceof class_2487 compound ? compound : new class_2487();
    }

    public void method_10582(String key, String value) {
        values.put(key, value);
    }

    public String method_10558(String key) {
        return get(key) instanceof String string ? string : "";
    }

    public void method_10544(String key, long value) {
        values.put(key, value);
    }

    public long method_10537(String key) {
        return number(key).longValue();
    }

    public void method_10569(String key, int value) {
        values.put(key, value);
    }

    public int method_10550(String key) {
        return number(key).intValue();
    }

    public void method_10549(String key, double value) {
        values.put(key, value);
    }

    public double method_10574(String key) {
        return number(key).doubleValue();
    }

    /** Booleans are stored as bytes, as Minecraft does. */
    public void method_10556(String key, boolean value) {
        values.put(key, (byte) (value ? 1 : 0));
    }

    public boolean method_10577(String key) {
        return number(key).byteValue() != 0;
    }

    public void method_25927(String key, UUID value) {
        // UUIDs are kept as UUID objects here, where Minecraft stores them as an array of four
        // ints.
        values.put(key, value);
    }

    public UUID method_25926(String key) {
        return get(key) instanceof UUID uuid ? uuid : null;
    }

    public boolean method_25928(String key) {
        return get(key) instanceof UUID;
    }

    public boolean method_10545(String key) {
        return values.containsKey(key);
    }

    public void method_10551(String key) {
        values.remove(key);
    }

    public boolean method_33133() {
        return values.isEmpty();
    }

    /** copyFrom: copies every entry of source into this one, compounds deeply, and returns this. */
    public class_2487 method_10543(class_2487 source) {
        // A nested compound already under the key is replaced by a copy here; Minecraft's copyFrom
        // merges the source's entries into it instead.
        source.values.forEach((key, value) -> values.put(key, value instanceof class_2487 compound ? new class_2487().method_10543(compound) : value));
        return this;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
