package io.github.apace100.origins.origin;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1657;
import net.minecraft.class_2960;

/** Stand-in for Origins' Origin: each player's origins, one a layer, as the host sets them. */
public class Origin {
    private static final Map<UUID, Map<String, Origin>> PLAYERS = new HashMap<>();
    private final class_2960 identifier;

    private Origin(class_2960 identifier) {
        this.identifier = identifier;
    }

    public class_2960 getIdentifier() {
        return identifier;
    }

    /** The player's origins by layer. */
    public static Map<String, Origin> get(class_1657 player) {
        return PLAYERS.getOrDefault(player.method_5667(), Map.of());
    }

    /** Gives the player these origins, the first on layer "origins:origin" and the rest on layers of their own. */
    public static void set(class_1657 player, List<class_2960> origins) {
        Map<String, Origin> layers = new LinkedHashMap<>();
        for (int i = 0; i < origins.size(); i++) layers.put(i == 0 ? "origins:origin" : "layer_" + i, new Origin(origins.get(i)));
        PLAYERS.put(player.method_5667(), layers);
    }
}
