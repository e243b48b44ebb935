package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

/**
 * Stand-in for Minecraft's ServerCommandSource (class_2168): who runs a command. Feedback goes to
 * the player's chat, or to the server log for the console.
 */
public class class_2168 {
    private final MinecraftServer server;
    private final class_3222 player;
    private final int level;

    public class_2168(MinecraftServer server, class_3222 player, int level) {
        this.server = server;
        this.player = player;
        this.level = level;
    }

    public MinecraftServer method_9211() {
        return server;
    }

    public class_3222 method_9207() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }

    public boolean method_9259(int level) {
        return this.level >= level;
    }

    /**
     * broadcastToOps is ignored here; in Minecraft a true value also shows the feedback to the
     * other operators online.
     */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        send(feedback.get().getString(), false);
    }

    public void method_9213(class_2561 message) {
        send(message.getString(), true);
    }

    private void send(String text, boolean error) {
        if (player != null) player.inbox.add((error ? "error: " : "chat: ") + text);
        else server.log.add((error ? "[Console error] " : "[Console] ") + text);
    }
}
