package net.minecraft;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's PlayerManager (class_3324): the players online. */
public class class_3324 {
    private final MinecraftServer server;

    public class_3324(MinecraftServer server) {
        this.server = server;
    }

    public class_3222 method_14602(UUID uuid) {
        for (class_3222 player : server.method_30002().method_18456()) if (player.method_5667().equals(uuid)) return player;
        return null;
    }

    /** broadcast: to the console and every player, in chat or on the action bar. */
    public void method_43514(class_2561 message, boolean overlay) {
        server.log.add("[Server] " + message.getString());
        for (class_3222 player : server.method_30002().method_18456()) player.method_7353(message, overlay);
    }
}
