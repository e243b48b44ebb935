package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1937;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_26;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3324;
import net.minecraft.class_5321;

/**
 * Stand-in for Minecraft's MinecraftServer: one overworld, its players, a tick counter and the
 * commands. The save (persistent states) and the overworld's blocks are handed in, so a server
 * started again on them reads back what the last one wrote.
 */
public class MinecraftServer {
    public final List<String> log = new ArrayList<>();
    private final class_26 states;
    private final class_3218 overworld;
    private final class_3324 players = new class_3324(this);
    private final class_2170 commands;
    private int ticks;

    public MinecraftServer(Map<String, class_2487> save, Map<class_2338, class_2680> overworldBlocks) {
        states = new class_26(save);
        overworld = new class_3218(this, class_1937.field_25179, overworldBlocks, states);
        commands = new class_2170(class_2170.class_5364.field_25419, null);
    }

    public class_3218 method_30002() {
        return overworld;
    }

    public class_3218 method_3847(class_5321<class_1937> key) {
        return overworld.method_27983().equals(key) ? overworld : null;
    }

    public class_3324 method_3760() {
        return players;
    }

    public class_2170 method_3734() {
        return commands;
    }

    public int method_3780() {
        return ticks;
    }

    /** tick: the worlds tick, then Fabric's END_SERVER_TICK listeners run. */
    public void method_3748(BooleanSupplier shouldKeepTicking) {
        ticks++;
        overworld.method_18765();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    /** stop: every persistent state is saved, then Fabric's SERVER_STOPPED listeners run. */
    public void method_3782() {
        states.method_125();
        ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(this);
    }
}
