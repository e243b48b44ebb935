package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Fabric API's ServerLifecycleEvents: SERVER_STOPPED. */
public final class ServerLifecycleEvents {
    public static final Event<ServerStopped> SERVER_STOPPED = new Event<>(listeners -> server -> {
        for (ServerStopped listener : listeners) listener.onServerStopped(server);
    });

    public interface ServerStopped {
        void onServerStopped(MinecraftServer server);
    }
}
