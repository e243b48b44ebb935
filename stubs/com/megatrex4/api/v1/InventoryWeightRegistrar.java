package com.megatrex4.api.v1;

import net.minecraft.class_2960;

/** Stand-in for Inventory Weight's registrar, handed to every "inventoryweight" entrypoint. */
public interface InventoryWeightRegistrar {
    void registerCapacityProvider(class_2960 id, int priority, CapacityProvider provider);
}
