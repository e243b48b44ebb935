package com.megatrex4.api.v1;

import net.minecraft.class_1657;

/** Stand-in for Inventory Weight's capacity provider: a player's capacity modifier. */
@FunctionalInterface
public interface CapacityProvider {
    CapacityModifier getModifier(class_1657 player);
}
