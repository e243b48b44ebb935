package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Stand-in for Minecraft's PersistentStateManager (class_26): states by id, read from the save
 * when first asked for and written back into it by method_125.
 */
public class class_26 {
    private final Map<String, class_18> loaded = new LinkedHashMap<>();
    private final Map<String, class_2487> save;

    public class_26(Map<String, class_2487> save) {
        this.save = save;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(Function<class_2487, T> readFunction, Supplier<T> supplier, String id) {
        return (T) loaded.computeIfAbsent(id, key -> save.containsKey(key) ? readFunction.apply(save.get(key)) : supplier.get());
    }

    /** save: every loaded state is written with its writeNbt. */
    public void method_125() {
        loaded.forEach((id, state) -> save.put(id, state.method_75(new class_2487())));
    }
}
