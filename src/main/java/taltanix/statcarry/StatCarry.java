/*
 * Registers a capacity provider that turns a player's positive attribute points into additive
 * carry capacity in grams. Registration first reads or creates a properties file, so the static
 * per-point rate is set before any player is evaluated, and the provider reads that shared field
 * on every call.
 */
package taltanix.statcarry;

import com.megatrex4.api.v1.CapacityModifier;
import com.megatrex4.api.v1.InventoryWeightEntrypoint;
import com.megatrex4.api.v1.InventoryWeightRegistrar;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Properties;

import net.minecraft.class_2960;

import tn.nightbeam.ras.network.PlayerVariables;
import tn.nightbeam.ras.platform.Services;

/** Adds carry capacity for each RAS attribute point spent. */
public final class StatCarry implements InventoryWeightEntrypoint {
    private static float gramsPerPoint = 5310f;

    /**
     * Sums only positive, non-null point values, then scales; for example points {2, -1, null} at
     * 5310 give 2 × 5310 = 10620. A null map yields 0.
     */
    public static float bonus(Map<String, Double> points, float gramsPerPoint) {
        if (points == null) return 0f;
        double total = 0d;
        for (Double value : points.values()) if (value != null && value > 0) total += value;
        return (float) (total * gramsPerPoint);
    }

    @Override
    public void registerInventoryWeight(InventoryWeightRegistrar registrar) {
        load();
        registrar.registerCapacityProvider(new class_2960("taltanix_stat_carry", "stat_points"), 100, player -> {
            PlayerVariables vars = Services.PLATFORM.getPlayerVariables(player);
            // A player with no variables object gets no modifier instead of a computed bonus.
            return vars == null ? CapacityModifier.none() : CapacityModifier.additive(bonus(vars.attributePoints, gramsPerPoint));
        });
    }

    private static void load() {
        // Relative path, so it resolves against the process working directory.
        Path path = Path.of("config", "taltanix_stat_carry.properties");
        Properties properties = new Properties();
        try {
            if (Files.exists(path)) {
                try (InputStream in = Files.newInputStream(path)) { properties.load(in); }
                gramsPerPoint = Float.parseFloat(properties.getProperty("gramsPerStatPoint", "5310"));
            } else {
                // With no file, the default is written out and the rate keeps its 5310
                // initializer.
                properties.setProperty("gramsPerStatPoint", "5310");
                Files.createDirectories(path.getParent());
                try (OutputStream out = Files.newOutputStream(path)) {
                    properties.store(out, "Taltanix Stat Carry: extra carry weight, in grams, per stat point spent");
                }
            }
        } catch (IOException | NumberFormatException exception) {
            // On a read or parse failure the rate keeps its earlier value, which is 5310 on a
            // first load.
            System.err.println("[Taltanix Stat Carry] Could not read config, using 5310: " + exception);
        }
    }
}
