package com.megatrex4.api.v1;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1657;

/**
 * Stand-in for the Inventory Weight mod itself: on first use it calls every "inventoryweight"
 * entrypoint once, then a player's carry capacity is its base capacity with every registered
 * provider's modifier applied, in priority order.
 */
public final class InventoryWeight {
    public static final float BASE_CAPACITY = 80_000f;
    private static List<Registered> providers;

    private record Registered(String id, int priority, CapacityProvider provider) {
    }

    public static float capacity(class_1657 player) {
        if (providers == null) {
            providers = new ArrayList<>();
            for (InventoryWeightEntrypoint entrypoint : FabricLoader.getInstance().getEntrypoints("inventoryweight", InventoryWeightEntrypoint.class)) {
                entrypoint.registerInventoryWeight((id, priority, provider) -> providers.add(new Registered(id.toString(), priority, provider)));
            }
            providers.sort(Comparator.comparingInt(Registered::priority));
        }
        float capacity = BASE_CAPACITY;
        for (Registered registered : providers) capacity = registered.provider().getModifier(player).apply(capacity);
        return capacity;
    }

    /** The ids of the registered providers, in the order they apply. */
    public static List<String> providerIds() {
        return providers == null ? List.of() : providers.stream().map(Registered::id).toList();
    }
}
