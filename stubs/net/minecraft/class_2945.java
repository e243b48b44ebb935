package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's DataTracker (class_2945): an entity's tracked values. */
public class class_2945 {
    private static int nextId;
    private final Map<Integer, Object> values = new HashMap<>();

    public static <T> class_2940<T> method_12791(Class<? extends class_1297> entityClass, class_2941<T> handler) {
        // The entity class is ignored: ids come from one counter for all classes, where Minecraft
        // numbers them per class.
        return new class_2940<>(nextId++);
    }

    public <T> void method_12784(class_2940<T> data, T value) {
        if (values.putIfAbsent(data.id, value) != null) throw new IllegalArgumentException("Duplicate tracked data " + data.id);
    }

    public <T> void method_12778(class_2940<T> data, T value) {
        if (!values.containsKey(data.id)) throw new IllegalArgumentException("Untracked data " + data.id);
        values.put(data.id, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> data) {
        return (T) values.get(data.id);
    }
}
