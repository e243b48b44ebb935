package com.megatrex4.api.v1;

/** Stand-in for Inventory Weight's entrypoint type ("inventoryweight" in fabric.mod.json). */
public interface InventoryWeightEntrypoint {
    void registerInventoryWeight(InventoryWeightRegistrar registrar);
}
