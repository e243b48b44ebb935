package com.github.thedeathlycow.thermoo.api.temperature;

/**
 * Stand-in for Thermoo's TemperatureAware: an entity's temperature as a scale from -1 (coldest)
 * through 0 (neutral) to 1 (hottest).
 */
public interface TemperatureAware {
    boolean thermoo$canFreeze();

    float thermoo$getTemperatureScale();
}
