/*
 * Keeps all relic game data in one compound, saved through the world's persistent state under
 * four_kingdoms_relics: per-kingdom relic and pedestal compounds, per-kingdom tick counts, a
 * running flag and origin overrides. Each setter marks the state dirty so that the change is
 * saved.
 */
package taltanix.relics;

import java.util.UUID;

import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.server.MinecraftServer;

final class RelicState extends class_18 {
    private final class_2487 data;

    private RelicState(class_2487 data) {
        this.data = data;
    }

    static RelicState get(MinecraftServer server) {
        // A saved compound becomes data directly; otherwise a new empty compound is used.
        return server.method_30002().method_17983().method_17924(RelicState::new, () -> new RelicState(new class_2487()), "four_kingdoms_relics");
    }

    @Override
    public class_2487 method_75(class_2487 nbt) {
        return nbt.method_10543(data);
    }

    class_2487 relic(KingdomRelics.Kingdom kingdom) {
        // When the key is absent this returns a fresh empty compound that is not stored, so
        // changes to it persist only through setRelic.
        return data.method_10562("relic_" + kingdom.key());
    }

    class_2487 pedestal(KingdomRelics.Kingdom kingdom) {
        return data.method_10562("pedestal_" + kingdom.key());
    }

    void setRelic(KingdomRelics.Kingdom kingdom, class_2487 value) {
        data.method_10566("relic_" + kingdom.key(), value);
        method_80();
    }

    void setPedestal(KingdomRelics.Kingdom kingdom, class_2487 value) {
        data.method_10566("pedestal_" + kingdom.key(), value);
        method_80();
    }

    long ticks(KingdomRelics.Kingdom kingdom) {
        return data.method_10537("ticks_" + kingdom.key());
    }

    void addTick(KingdomRelics.Kingdom kingdom) {
        // A missing count reads as 0, so the first tick stores 1.
        data.method_10544("ticks_" + kingdom.key(), ticks(kingdom) + 1);
        method_80();
    }

    boolean running() {
        return data.method_10577("running");
    }

    void setRunning(boolean value) {
        data.method_10556("running", value);
        method_80();
    }

    void resetScores() {
        for (KingdomRelics.Kingdom kingdom : KingdomRelics.Kingdom.values()) {
            data.method_10551("ticks_" + kingdom.key());
        }
        method_80();
    }

    class_2487 origins() {
        // Storing the compound first makes the returned compound the stored one, so edits to it
        // land in data.
        if (!data.method_10545("origins")) data.method_10566("origins", new class_2487());
        return data.method_10562("origins");
    }

    KingdomRelics.Kingdom occupant(KingdomRelics.Kingdom pedestal) {
        for (KingdomRelics.Kingdom kingdom : KingdomRelics.Kingdom.values()) {
            class_2487 value = relic(kingdom);
            // The pedestal field is matched against the enum name, not key(); if several relics
            // match, the first in enum order wins.
            if ("mounted".equals(value.method_10558("mode")) && pedestal.name().equals(value.method_10558("pedestal"))) {
                return kingdom;
            }
        }
        return null;
    }

    KingdomRelics.Kingdom heldBy(UUID player) {
        for (KingdomRelics.Kingdom kingdom : KingdomRelics.Kingdom.values()) {
            class_2487 value = relic(kingdom);
            if ("held".equals(value.method_10558("mode")) && player.equals(value.method_25926("carrier"))) return kingdom;
        }
        return null;
    }
}
