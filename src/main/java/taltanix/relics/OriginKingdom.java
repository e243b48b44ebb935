/*
 * Maps a server player to a kingdom from their Origins. It returns null when the Origins mod is
 * absent, when the lookup fails, when no origin maps to a kingdom, or when origins map to
 * different kingdoms. Per-origin overrides kept in RelicState take precedence over the built-in
 * DEFAULTS table. The reflective Method handles are cached in static fields after the first
 * successful lookup.
 */
package taltanix.relics;

import java.lang.reflect.Method;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1657;
import net.minecraft.class_3222;

import org.slf4j.LoggerFactory;

final class OriginKingdom {
    /**
     * An origin id with no entry here and no override is skipped rather than treated as an error.
     */
    private static final Map<String, KingdomRelics.Kingdom> DEFAULTS = Map.ofEntries(
            Map.entry("origins:human", KingdomRelics.Kingdom.HUMAN),
            Map.entry("digs_dnd_origins:variant_human", KingdomRelics.Kingdom.HUMAN),
            Map.entry("digs_dnd_origins:elf", KingdomRelics.Kingdom.ELF),
            Map.entry("digs_dnd_origins:elf/wood", KingdomRelics.Kingdom.ELF),
            Map.entry("digs_dnd_origins:elf/high", KingdomRelics.Kingdom.ELF),
            Map.entry("digs_dnd_origins:elf/dark", KingdomRelics.Kingdom.ELF),
            Map.entry("digs_dnd_origins:half-elf", KingdomRelics.Kingdom.HALF_ELF),
            Map.entry("medievalorigins:wood_elf", KingdomRelics.Kingdom.ELF),
            Map.entry("medievalorigins:high_elf", KingdomRelics.Kingdom.ELF),
            Map.entry("medievalorigins:high_elf/arcanist", KingdomRelics.Kingdom.ELF),
            Map.entry("medievalorigins:high_elf/cryomancer", KingdomRelics.Kingdom.ELF),
            Map.entry("medievalorigins:high_elf/pyromancer", KingdomRelics.Kingdom.ELF),
            Map.entry("medievalorigins:moon_elf", KingdomRelics.Kingdom.ELF),
            Map.entry("medievalorigins:goblin", KingdomRelics.Kingdom.GOBLIN)
    );
    private static Method getOrigins;
    private static Method getIdentifier;
    private static boolean initialized;
    /**
     * Set after the first failure so the error is logged only once, even though a failed lookup
     * leaves initialized false and is retried on every later call.
     */
    private static boolean warned;

    static KingdomRelics.Kingdom of(class_3222 player, RelicState state) {
        if (!FabricLoader.getInstance().isModLoaded("origins")) return null;
        try {
            // Origins is an optional dependency, so its API is reached reflectively
            if (!initialized) {
                Class<?> originClass = Class.forName("io.github.apace100.origins.origin.Origin");
                // The method is found by its class_1657 parameter type and invoked statically with
                // the class_3222 player, which must be assignable to that type.
                getOrigins = originClass.getMethod("get", class_1657.class);
                getIdentifier = originClass.getMethod("getIdentifier");
                initialized = true;
            }
            Map<?, ?> playerOrigins = (Map<?, ?>) getOrigins.invoke(null, player);
            KingdomRelics.Kingdom kingdom = null;
            // Only the map's values, the origins themselves, are used; the keys are ignored.
            for (Object origin : playerOrigins.values()) {
                String id = getIdentifier.invoke(origin).toString();
                // A stored override wins over the defaults; "none" excludes the origin
                String override = state.origins().method_10558(id);
                if ("none".equals(override)) continue;
                // An empty override means none is stored and DEFAULTS is used; any other value
                // must be the name of a Kingdom constant.
                KingdomRelics.Kingdom found = override.isEmpty() ? DEFAULTS.get(id) : KingdomRelics.Kingdom.valueOf(override);
                if (found == null) continue;
                // Origins pointing to different kingdoms are ambiguous
                if (kingdom != null && kingdom != found) return null;
                kingdom = found;
            }
            return kingdom;
        } catch (ReflectiveOperationException | LinkageError e) {
            if (!warned) {
                warned = true;
                LoggerFactory.getLogger("Four Kingdoms").error("Could not read player Origins", e);
            }
            return null;
        }
    }
}
