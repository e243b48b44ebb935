package com.megatrex4.api.v1;

/** Stand-in for Inventory Weight's CapacityModifier: grams a provider adds to the carry capacity. */
public final class CapacityModifier {
    private final float additive;

    private CapacityModifier(float additive) {
        this.additive = additive;
    }

    public static CapacityModifier none() {
        return new CapacityModifier(0);
    }

    public static CapacityModifier additive(float grams) {
        return new CapacityModifier(grams);
    }

    public float apply(float capacity) {
        return capacity + additive;
    }
}
