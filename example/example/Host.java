/*
 * Drives the loaded mods one text line at a time, and keeps each line's output apart from the
 * next. A Host loads the entrypoints and mixin classes once per JVM, builds a server on a stone
 * floor and joins a player. run() hands each line to execute(), which issues a command, fires an
 * event, changes a player or draws something. Everything printed collects in one shared buffer.
 * After the line, run() adds each player's queued messages, any change to their boss bar titles
 * and the server log, clearing each source. handler() calls annotated mixin methods by reflection
 * at the points where the applied mixin would run.
 */
package example;

import com.bawnorton.mixinsquared.MixinSquared;
import com.bawnorton.mixinsquared.api.MixinCanceller;
import com.github.thedeathlycow.thermoo.api.temperature.TemperatureAware;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.megatrex4.api.v1.InventoryWeight;
import com.megatrex4.api.v1.InventoryWeightEntrypoint;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import io.github.apace100.origins.origin.Origin;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.model.loading.v1.ModelLoadingPlugin;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import taltanix.frosthud.mixin.RpgAbilityHudMixin;
import tn.nightbeam.ras.platform.Services;

/**
 * The example host: plays the part of Fabric Loader, Minecraft and the other mods. It loads the
 * mods from fabric.mod.json as Fabric does, starts a server with a stone floor (y 63, x and z from
 * -16 to 16), lets player Steve join at 0.5 64 0.5, then runs one line at a time (see README) and
 * returns, and prints, what players and the console see.
 */
public final class Host {
    /**
     * Shared by every Host, so mod-loaded flags set by "origin" or "origins" lines carry over into
     * later Host instances.
     */
    private static final FabricLoader LOADER = FabricLoader.getInstance();
    /**
     * Filled once by loadMods in config order; handler() walks this order, so when several
     * handlers match, the last one's return value wins.
     */
    private static final List<Class<?>> MIXINS = new ArrayList<>();
    /**
     * Guards loadMods so the entrypoints run once per JVM, even though every test builds its own
     * Host.
     */
    private static boolean modsLoaded;
    /** The save that a restart reads back: persistent states by id. */
    final Map<String, class_2487> save = new HashMap<>();
    /**
     * The same map is handed to the server built by restart(), so a restarted server starts from
     * this block map.
     */
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    /**
     * Insertion order is join order, so run() prints per-player output in that order and restart()
     * rejoins players in it.
     */
    private final Map<String, class_3222> players = new LinkedHashMap<>();
    /**
     * Holds the last boss bar list printed for each player name, so run() prints a list only when
     * it changes; an unseen name counts as "[]", so an empty list is never printed at first.
     */
    private final Map<String, String> bossBarsShown = new HashMap<>();
    private final class_310 client = new class_310();
    /**
     * Cleared at the start of every run(), so its text covers only the current line.
     */
    private final StringBuilder out = new StringBuilder();
    private MinecraftServer server;
    /**
     * The player that lines act on; join() and the "player" line replace it.
     */
    private class_3222 player;

    /** The client player: Thermoo's mixin makes every living entity TemperatureAware. */
    private static final class ClientPlayer extends class_746 implements TemperatureAware {
        /**
         * Starts at 0 and changes only through the "temp" line.
         */
        private float temperatureScale;

        ClientPlayer(class_1937 world) {
            super(world, "Steve");
        }

        /**
         * Sets the field directly so the client copy matches the server player that the "gamemode"
         * line changes with method_7336.
         */
        void setGameMode(class_1934 mode) {
            gameMode = mode;
        }

        @Override
        public boolean thermoo$canFreeze() {
            // The negation of method_7325(), the same check restart() uses to bring a player back
            // in class_1934.field_9219.
            return !method_7325();
        }

        @Override
        public float thermoo$getTemperatureScale() {
            return temperatureScale;
        }
    }

    /** RPG Level's ActiveAbilitiesHud with RpgAbilityHudMixin applied: draws one ability box. */
    private static final class ActiveAbilitiesHud extends RpgAbilityHudMixin {
        void renderHud(class_332 ctx, class_310 client, List<?> boxes) {
            // Boxes sit 24 px apart from x 10, 40 px above the bottom of the context; the mixin
            // handlers called around this shift them, e.g. "[Dash]" lands at (91.0, 230.0) with
            // the default offset of 81 on a 270-high context.
            for (int i = 0; i < boxes.size(); i++) ctx.method_51433(client.field_1772, "[" + boxes.get(i) + "]", 10 + 24 * i, ctx.method_51443() - 40, 0xFFFFFF, true);
        }
    }

    /**
     * An entity with empty data and NBT hooks, used only by the "summon" line to place tagged
     * entities.
     */
    private static final class Marker extends class_1297 {
        Marker(class_1299<?> type, class_1937 world) {
            super(type, world);
        }

        @Override
        protected void method_5693() {
        }

        @Override
        protected void method_5749(class_2487 nbt) {
        }

        @Override
        protected void method_5652(class_2487 nbt) {
        }
    }

    /**
     * Built from Marker::new under the id "minecraft:marker".
     */
    private static final class_1299<Marker> MARKER = class_1299.class_1300.method_5903(Marker::new, class_1311.field_17715).method_5905("minecraft:marker");

    public Host() {
        // Mods must load before the world and players exist, so their registrations and listeners
        // are in place when the server starts.
        if (!modsLoaded) loadMods();
        // Covers 33 × 33 = 1089 positions at y 63, which puts the spawn at 0.5 64 0.5 just above
        // the floor.
        for (int x = -16; x <= 16; x++) for (int z = -16; z <= 16; z++) blocks.put(new class_2338(x, 63, z), class_2246.field_10340.method_9564());
        server = new MinecraftServer(save, blocks);
        // join() sets this.player, so Steve becomes the current player.
        join("Steve", UUID.randomUUID(), new class_243(0.5, 64, 0.5), 0, class_1934.field_9215);
        // The client player is a separate object from the server player, which is why "hold" and
        // "gamemode" update both.
        client.field_1724 = new ClientPlayer(server.method_30002());
        client.field_1761 = new class_636(client.field_1724);
    }

    /** Creates and calls the entrypoints and finds the mixin classes, as Fabric does at start. */
    private static void loadMods() {
        // Set first, so if any step below throws, later Host instances do not try the load again.
        modsLoaded = true;
        class_2966.method_12851();
        LOADER.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        LOADER.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        LOADER.getEntrypoints("inventoryweight", InventoryWeightEntrypoint.class);
        LOADER.getEntrypoints("mixinsquared", MixinCanceller.class);
        // A "mixins" entry is either a plain config name or an object with a "config" field; each
        // config is read as a classpath resource.
        for (JsonObject mod : LOADER.getModMetadata()) {
            for (JsonElement entry : mod.getAsJsonArray("mixins")) {
                String config = entry.isJsonObject() ? entry.getAsJsonObject().get("config").getAsString() : entry.getAsString();
                try (var reader = new InputStreamReader(Host.class.getResourceAsStream("/" + config), StandardCharsets.UTF_8)) {
                    JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                    for (String side : List.of("mixins", "client", "server")) {
                        if (!json.has(side)) continue;
                        // Classes from the "mixins", "client" and "server" arrays are all
                        // collected, whatever the side, each prefixed with the config's "package".
                        for (JsonElement name : json.getAsJsonArray(side)) MIXINS.add(Class.forName(json.get("package").getAsString() + "." + name.getAsString()));
                    }
                } catch (Exception e) {
                    // A missing resource, bad JSON or missing class is wrapped with the config
                    // name, and the Host constructor fails.
                    throw new IllegalStateException("Mixin config " + config, e);
                }
            }
        }
    }

    public static void main(String[] args) throws Exception {
        Host host = new Host();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            // Blank lines and lines starting with '#' are skipped without any echo.
            if (line.isBlank() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            System.out.print(host.run(line));
        }
    }

    /** Runs one line and gives back what it printed. */
    public String run(String line) {
        out.setLength(0);
        try {
            execute(line.stripLeading());
        } catch (Exception e) {
            print("host error: " + e);
        }
        // Only players still in the map are drained here; "disconnect" flushes the leaving
        // player's inbox itself.
        for (class_3222 online : players.values()) {
            String name = online.method_5477().getString();
            online.inbox.forEach(message -> print("[" + name + "] " + message));
            online.inbox.clear();
            String bars = online.bossBars.stream().map(bar -> bar.method_5414().getString()).toList().toString();
            // Titles are compared as the printed list string, so order changes count as changes.
            if (!bars.equals(bossBarsShown.getOrDefault(name, "[]"))) print("[" + name + "] boss bars: " + bars);
            bossBarsShown.put(name, bars);
        }
        // Server log lines come last, after all player output.
        server.log.forEach(this::print);
        server.log.clear();
        return out.toString();
    }

    private void print(String text) {
        out.append(text).append('\n');
    }

    private void execute(String line) throws Exception {
        if (line.startsWith("/")) {
            // The whole line, slash included, goes to the dispatcher with the current player's
            // command source.
            server.method_3734().method_44252(player.method_5671(), line);
            return;
        }
        // Arguments are read by position; missing ones throw inside execute and come out as a host
        // error.
        String[] words = line.split("\\s+");
        class_3218 world = server.method_30002();
        ClientPlayer clientPlayer = (ClientPlayer) client.field_1724;
        switch (words[0]) {
            case "tick" -> {
                // Snapshot taken before ticking, so entities removed during the ticks can still be
                // reported afterwards.
                List<class_1297> before = world.entities();
                // Defaults to one tick; each round runs one server tick, then fires the client
                // end-tick event.
                for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                    server.method_3748(() -> true);
                    ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
                }
                // Reports entities from the snapshot for which method_31481() is true after the
                // ticks.
                before.stream().filter(class_1297::method_31481).forEach(gone -> print("removed: " + gone));
            }
            // Words 1 to 3 are the position and word 4 is the block id; the printed value is what
            // method_8501 returned.
            case "setblock" -> print("set " + world.method_8501(pos(words, 1), class_7923.field_41175.method_10223(class_2960.method_12829(words[4])).method_9564()));
            case "break" -> {
                class_2338 pos = pos(words, 1);
                // Passes a null block entity; the block becomes class_2246.field_10124 only when
                // the listeners allow the break.
                boolean allowed = PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(world, player, pos, world.method_8320(pos), null);
                if (allowed) world.method_8501(pos, class_2246.field_10124.method_9564());
                print(allowed ? "broken" : "not broken");
            }
            case "look" -> player.lookAt(pos(words, 1));
            case "tp" -> player.method_33574(new class_243(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3])));
            case "hold" -> {
                // "nothing" gives class_1799.field_8037; the same stack object is put in both the
                // server and the client player's hand.
                class_1799 stack = words[1].equals("nothing") ? class_1799.field_8037 : new class_1799(class_7923.field_41178.method_10223(class_2960.method_12829(words[1])));
                player.method_6122(class_1268.field_5808, stack);
                clientPlayer.method_6122(class_1268.field_5808, stack);
            }
            case "use" -> {
                class_3965 hit = new class_3965(pos(words, 1), class_2350.field_11036, false);
                class_1269 result = UseBlockCallback.EVENT.invoker().interact(player, world, class_1268.field_5808, hit);
                // The held item's own method_7884 runs only when the event returned
                // class_1269.field_5811 and the hand is not empty.
                if (result == class_1269.field_5811 && !player.method_6047().method_7960()) {
                    result = player.method_6047().method_7909().method_7884(new class_1838(player, class_1268.field_5808, hit));
                }
                print("use: " + result);
            }
            case "attack" -> {
                class_1297 relic = relic(words[1]);
                print("attack: " + AttackEntityCallback.EVENT.invoker().interact(player, world, class_1268.field_5808, relic, new class_3966(relic)));
            }
            case "player" -> {
                player = players.get(words[1]);
                // An unknown name joins a new player at spawn, and join() makes that player
                // current.
                if (player == null) join(words[1], UUID.randomUUID(), new class_243(0.5, 64, 0.5), 0, class_1934.field_9215);
            }
            case "origin" -> {
                // Marks origins as loaded before assigning, so "origins off" can later clear the
                // flag without touching the stored origins.
                LOADER.setModLoaded("origins", true);
                Origin.set(player, Arrays.stream(words, 1, words.length).map(class_2960::method_12829).toList());
            }
            case "origins" -> LOADER.setModLoaded("origins", !words[1].equals("off"));
            case "gamemode" -> {
                class_1934 mode = switch (words[1]) {
                    case "creative" -> class_1934.field_9220;
                    case "spectator" -> class_1934.field_9219;
                    // Any other word, "survival" included, falls back to the same mode join()
                    // uses.
                    default -> class_1934.field_9215;
                };
                player.method_7336(mode);
                clientPlayer.setGameMode(mode);
            }
            // "on" gives level 4; any other word gives 0.
            case "op" -> player.setPermissionLevel(words[1].equals("on") ? 4 : 0);
            case "die" -> {
                // Health goes to 0, the death event fires, then health is set back to 20 on the
                // same object; no new player is created.
                player.method_6033(0);
                ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(player, new class_1282("generic"));
                print(player.method_5477().getString() + " died and respawns");
                player.method_6033(20);
            }
            case "disconnect" -> {
                ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(new class_3244(player), server);
                player.method_31472();
                String name = player.method_5477().getString();
                print(name + " left the game");
                // The inbox is flushed here because, once the player is out of the map, run() no
                // longer drains it.
                players.remove(name).inbox.forEach(message -> print("[" + name + "] " + message));
            }
            case "summon" -> {
                Marker marker = MARKER.method_5883(world);
                marker.method_5752().add(words[1]);
                marker.method_33574(new class_243(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
                // Prints whether method_8649 accepted the marker.
                print("summoned " + marker + " tagged " + words[1] + ": " + world.method_8649(marker));
            }
            case "restart" -> restart();
            case "creative-tab" -> {
                class_1761 tab = class_7923.field_44687.method_10223(new class_2960("four_kingdoms_relics", "four_kingdoms"));
                print("tab \"" + tab.method_7737().getString() + "\" icon " + tab.method_7747() + ": " + tab.method_45414());
            }
            // Drops "tab " (4 characters) and one leading slash, then waits on the completion
            // future.
            case "tab" -> print("suggestions: " + server.method_3734().method_9235()
                    .getCompletionSuggestions(line.substring(4).replaceFirst("^/", ""), player.method_5671()).get().getList());
            case "temp" -> clientPlayer.temperatureScale = Float.parseFloat(words[1]);
            // "on" sets 8 and any other word sets 0.
            case "fire" -> clientPlayer.method_5639(words[1].equals("on") ? 8 : 0);
            case "food" -> {
                clientPlayer.method_7344().method_7580(Integer.parseInt(words[1]));
                clientPlayer.method_7344().method_7581(Float.parseFloat(words[2]));
            }
            case "hud" -> {
                // HUD positions derive from this size, e.g. the default frost HUD at x 480/2 − 161
                // = 79 and y 270 − 59 = 211.
                class_332 ctx = new class_332(480, 270);
                HudRenderCallback.EVENT.invoker().onHudRender(ctx, 0);
                ctx.draws.forEach(this::print);
            }
            case "render" -> render(relic(words[1]));
            // Words are the skill id and the amount; the printed value is the return of the last
            // matching HEAD handler, with a null target.
            case "xp" -> print("awardXp gets " + handler("awardXp", "HEAD", null, Double.parseDouble(words[2]), player, class_2960.method_12829(words[1])));
            case "points" -> {
                for (int i = 1; i < words.length; i++) {
                    String[] point = words[i].split("=");
                    // Each word is name=value; a word without '=' throws and is printed as a host
                    // error.
                    Services.PLATFORM.getOrCreatePlayerVariables(player).attributePoints.put(point[0], Double.parseDouble(point[1]));
                }
            }
            case "capacity" -> print("carry capacity " + InventoryWeight.capacity(player) + " grams (base " + InventoryWeight.BASE_CAPACITY
                    + ", providers " + InventoryWeight.providerIds() + ")");
            case "backpack" -> {
                class_4587 matrices = new class_4587();
                // The RETURN handlers change the matrix stack in place, which is then printed.
                handler("translateRotateAndScale", "RETURN", null, null, player, matrices, false);
                print("backpack matrix:\n" + matrices.position());
            }
            case "abilityhud" -> {
                ActiveAbilitiesHud hud = new ActiveAbilitiesHud();
                class_332 ctx = new class_332(480, 270);
                List<String> boxes = List.of("Dash");
                // HEAD handlers, the drawing and RETURN handlers run in this order on the same hud
                // and context, as the applied mixin would order them.
                handler("renderHud", "HEAD", hud, ctx, client, boxes);
                hud.renderHud(ctx, client, boxes);
                handler("renderHud", "RETURN", hud, ctx, client, boxes);
                ctx.draws.forEach(this::print);
                // Reports method_22911() of the context's matrix stack after the RETURN handlers.
                print("matrix stack back to its base: " + ctx.method_51448().method_22911());
            }
            case "mixins" -> {
                // Each name is checked with an empty target list.
                for (int i = 1; i < words.length; i++) print(words[i] + ": " + (MixinSquared.isCancelled(List.of(), words[i]) ? "cancelled" : "applied"));
            }
            default -> print("unknown line: " + line);
        }
    }

    private static class_2338 pos(String[] words, int from) {
        // Reads three integers starting at index from, e.g. "break 1 64 2" gives 1, 64, 2 with
        // from = 1.
        return new class_2338(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]), Integer.parseInt(words[from + 2]));
    }

    private void join(String name, UUID uuid, class_243 pos, int permissionLevel, class_1934 mode) {
        // Replaces the current player; a second join under the same name replaces the map entry.
        player = new class_3222(server, server.method_30002(), name);
        player.method_5826(uuid);
        player.method_33574(pos);
        player.setPermissionLevel(permissionLevel);
        player.method_7336(mode);
        server.method_30002().method_8649(player);
        players.put(name, player);
    }

    /** Saves and stops the server, starts a new one from the save, and lets the players back in. */
    private void restart() {
        // The old server stops through method_3782 before a new one is built from the same save
        // and block maps.
        server.method_3782();
        server = new MinecraftServer(save, blocks);
        // A new client player means temperature, fire, food and the held item on the client side
        // start over.
        client.field_1724 = new ClientPlayer(server.method_30002());
        client.field_1761 = new class_636(client.field_1724);
        // The name is kept because each join() below overwrites player.
        String current = player.method_5477().getString();
        // Copied because join() writes into players while the loop runs.
        for (class_3222 old : List.copyOf(players.values())) {
            // Permission is rebuilt as 4, else 2, else 0, so levels 1 and 3 come back lower; mode
            // is rebuilt from method_7325 and method_7337.
            join(old.method_5477().getString(), old.method_5667(), old.method_19538(), old.method_5687(4) ? 4 : old.method_5687(2) ? 2 : 0,
                    old.method_7325() ? class_1934.field_9219 : old.method_7337() ? class_1934.field_9220 : class_1934.field_9215);
        }
        player = players.get(current);
        print("server restarted");
    }

    /** The display entity of a kingdom's relic ("elf", "half_elf"): the entity named after the relic. */
    private class_1297 relic(String kingdom) {
        // Capitalises each underscore-separated word and joins them with '-', e.g. "half_elf"
        // becomes "Half-Elf Relic"; an empty kingdom throws on charAt(0).
        String label = Arrays.stream(kingdom.split("_")).map(w -> Character.toUpperCase(w.charAt(0)) + w.substring(1)).reduce((x, y) -> x + "-" + y).orElse("") + " Relic";
        for (class_1297 entity : server.method_30002().entities()) {
            // Players are skipped, as are unnamed entities; the first entity whose name matches is
            // returned.
            if (!(entity instanceof class_1657) && entity.method_5797() != null && entity.method_5797().getString().equals(label)) return entity;
        }
        throw new IllegalArgumentException("no display for " + label);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void render(class_1297 entity) {
        // Model plugins are loaded on every render before the renderer is looked up by entity
        // type.
        client.method_1554().method_18179(ModelLoadingPlugin.PLUGINS);
        class_897 renderer = class_5619.method_32176(new class_5617.class_5618(new class_918())).get(entity.method_5864());
        class_4597 vertices = new class_4597();
        // Draws at the origin with light from method_24088 and prints every recorded draw.
        renderer.method_3936(entity, 0, 0, new class_4587(), vertices, renderer.method_24088(entity, 0));
        vertices.drawn.forEach(this::print);
    }

    /**
     * Calls the mixin handlers for a target method at an injection point, as the applied mixin
     * would: a @ModifyVariable handler's result is returned, @Inject handlers get a CallbackInfo.
     */
    private static Object handler(String method, String at, Object target, Object... args) throws Exception {
        Object result = null;
        for (Class<?> mixin : MIXINS) {
            for (Method handler : mixin.getDeclaredMethods()) {
                Inject inject = handler.getAnnotation(Inject.class);
                ModifyVariable modify = handler.getAnnotation(ModifyVariable.class);
                String[] methods = inject != null ? inject.method() : modify != null ? modify.method() : new String[0];
                // Only the first @At of an @Inject is compared with the injection point.
                String point = inject != null ? inject.at()[0].value() : modify != null ? modify.at().value() : "";
                if (!Arrays.asList(methods).contains(method) || !point.equals(at)) continue;
                handler.setAccessible(true);
                // Static handlers get no instance; otherwise the target is used when it is an
                // instance of the mixin, else a fresh instance from the no-argument constructor,
                // so fields do not carry over between calls.
                Object self = Modifier.isStatic(handler.getModifiers()) ? null : mixin.isInstance(target) ? target : mixin.getDeclaredConstructor().newInstance();
                Object[] call = inject != null ? Arrays.copyOf(args, args.length + 1) : args;
                // The CallbackInfo is built with false and is appended as the last argument.
                if (inject != null) call[args.length] = new CallbackInfo(method, false);
                result = handler.invoke(self, call);
            }
        }
        // Null when nothing matched or when the last handler returns nothing.
        return result;
    }
}
