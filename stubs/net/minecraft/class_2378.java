package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Minecraft's Registry (class_2378): entries by identifier. */
public class class_2378<T> {
    private final Map<class_2960, T> entries = new LinkedHashMap<>();

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        if (registry.entries.putIfAbsent(id, entry) != null) throw new IllegalStateException("Duplicate registration " + id);
        return entry;
    }

    public T method_10223(class_2960 id) {
        // Unknown ids give null; Minecraft's block and item registries give air instead.
        return entries.get(id);
    }

    public class_2960 method_10221(T entry) {
        for (var e : entries.entrySet()) if (e.getValue() == entry) return e.getKey();
        return null;
    }
}
