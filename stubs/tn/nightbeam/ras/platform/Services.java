package tn.nightbeam.ras.platform;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1657;
import tn.nightbeam.ras.network.PlayerVariables;

/** Stand-in for RAS's Services: PLATFORM keeps each player's PlayerVariables. */
public final class Services {
    public static final Platform PLATFORM = new Platform();

    public static final class Platform {
        private final Map<UUID, PlayerVariables> variables = new HashMap<>();

        /** Null for a player that RAS has no variables for yet. */
        public PlayerVariables getPlayerVariables(class_1657 player) {
            return variables.get(player.method_5667());
        }

        public PlayerVariables getOrCreatePlayerVariables(class_1657 player) {
            return variables.computeIfAbsent(player.method_5667(), uuid -> new PlayerVariables());
        }
    }
}
