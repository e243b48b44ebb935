package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's ServerWorld (class_3218): a world of the server with its entities. */
public class class_3218 extends class_1937 {
    private final MinecraftServer server;
    private final Map<UUID, class_1297> entities = new LinkedHashMap<>();
    private final class_26 states;

    public class_3218(MinecraftServer server, class_5321<class_1937> key, Map<class_2338, class_2680> blocks, class_26 states) {
        super(key, blocks, false);
        this.server = server;
        this.states = states;
    }

    public MinecraftServer method_8503() {
        return server;
    }

    public class_26 method_17983() {
        return states;
    }

    /** spawnEntity: adds the entity, and Fabric's ENTITY_LOAD hears of it. */
    @Override
    public boolean method_8649(class_1297 entity) {
        if (entities.putIfAbsent(entity.method_5667(), entity) != null) return false;
        ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(entity, this);
        return true;
    }

    public class_1297 method_14190(UUID uuid) {
        return entities.get(uuid);
    }

    public List<class_3222> method_18456() {
        List<class_3222> players = new ArrayList<>();
        for (class_1297 entity : entities.values()) if (entity instanceof class_3222 player) players.add(player);
        return players;
    }

    public List<class_1297> entities() {
        return List.copyOf(entities.values());
    }

    void remove(class_1297 entity) {
        entities.remove(entity.method_5667(), entity);
    }

    /** tick: advances the time and every entity's age. */
    public void method_18765() {
        // Only the clock and each entity's own tick run here; Minecraft's world tick also handles
        // weather, block and fluid ticks, chunks and more.
        advanceTime();
        entities().forEach(class_1297::method_5773);
    }
}
