/*
 * Runs a four-kingdom relic event on the server. It registers a generic pedestal block, one
 * pedestal design per kingdom, a placement tool per kingdom and a relic entity type, then tracks
 * each kingdom's relic as a record in RelicState whose "mode" is mounted, ground, held or lost.
 * Player events (using a pedestal, hitting a mounted relic, dying, disconnecting) and admin
 * commands move a relic between modes through mount, toGround and markLost, each of which
 * overwrites the record via replace and so discards the old display entity. On every server tick,
 * tick advances each relic by its mode and respawns missing displays, and while the event is
 * running it credits a hold tick to the kingdom whose pedestal holds a mounted relic.
 */
package taltanix.relics;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_124;
import net.minecraft.class_1259;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1313;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3213;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3619;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5250;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

/**
 * The four mode strings below are the values tick dispatches on; a record in lost mode matches no
 * case and is left untouched each tick. Commands treat a record for which method_33133 is true as
 * a relic never placed.
 */
public final class KingdomRelics implements ModInitializer {
    private static final String MOD_ID = "four_kingdoms_relics";
    private static final String MOUNTED = "mounted";
    private static final String GROUND = "ground";
    private static final String HELD = "held";
    private static final String LOST = "lost";

    /**
     * Declaration order matters because KINGDOMS iterates it. Registration, the creative tab,
     * command suggestions, status lines and timer text all follow Elf, Human, Goblin, Half-Elf,
     * and updateDisplay relies on ELF being first to skip its leading separator.
     */
    enum Kingdom {
        ELF("Elf", class_124.field_1060),
        HUMAN("Human", class_124.field_1065),
        GOBLIN("Goblin", class_124.field_1061),
        HALF_ELF("Half-Elf", class_124.field_1075);

        final String label;
        final class_124 color;

        Kingdom(String label, class_124 color) {
            this.label = label;
            this.color = color;
        }

        /**
         * Lower-cased constant name used for registry paths and command literals; HALF_ELF gives
         * "half_elf", so its items are half_elf_pedestal and half_elf_placement_tool and its
         * command word is half_elf.
         */
        String key() {
            return name().toLowerCase(java.util.Locale.ROOT);
        }

        /**
         * Builds "<label> Relic" in the kingdom's color, for example "Half-Elf Relic", as a new
         * text object on each call.
         */
        class_2561 relicName() {
            return class_2561.method_43470(label + " Relic").method_27692(color);
        }
    }

    /**
     * Cached once so the per-tick loops don't call values(), which returns a new array each time.
     */
    private static final Kingdom[] KINGDOMS = Kingdom.values();
    /**
     * The undecorated pedestal: any kingdom may claim it, and colorPedestal swaps it for that
     * kingdom's design when a relic is mounted or a mount is ticked.
     */
    private static final class_2248 PEDESTAL = newPedestal();
    /**
     * Filled in onInitialize with one design block per kingdom; until then pedestalDesign returns
     * null for every block.
     */
    private static final EnumMap<Kingdom, class_2248> KINGDOM_PEDESTALS = new EnumMap<>(Kingdom.class);

    /**
     * Each call builds a separate block instance from the same settings, so the generic pedestal
     * and the four designs behave alike and are told apart only by identity.
     */
    private static class_2248 newPedestal() {
        return new KingdomPedestal(class_4970.class_2251.method_9630(class_2246.field_23261).method_22488()
                .method_9629(3.5f, 3_600_000.0f).method_50012(class_3619.field_15972));
    }

    /**
     * Registers the block and a block item under the same path in the mod's namespace and returns
     * the item, which onInitialize adds to the creative tab.
     */
    private static class_1792 registerPedestal(String path, class_2248 block) {
        class_2378.method_10230(class_7923.field_41175, id(path), block);
        return class_2378.method_10230(class_7923.field_41178, id(path), new class_1747(block, new class_1792.class_1793()));
    }

    /**
     * Reverse lookup by identity over KINGDOM_PEDESTALS; returns null for the generic pedestal and
     * for any unrelated block.
     */
    private static Kingdom pedestalDesign(class_2248 block) {
        for (Kingdom kingdom : KINGDOMS) {
            if (block == KINGDOM_PEDESTALS.get(kingdom)) {
                return kingdom;
            }
        }
        return null;
    }

    /**
     * True for the generic pedestal or for any of the four kingdom designs.
     */
    private static boolean isPedestal(class_2680 state) {
        return state.method_27852(PEDESTAL) || pedestalDesign(state.method_26204()) != null;
    }

    /**
     * A pedestal serves a kingdom while it is still generic or carries that kingdom's own design.
     * Another kingdom's design fails this test, which tickMount and knockLoose treat as the
     * pedestal being gone.
     */
    private static boolean matchesPedestal(class_2680 state, Kingdom kingdom) {
        return state.method_27852(PEDESTAL) || state.method_27852(KINGDOM_PEDESTALS.get(kingdom));
    }

    /**
     * Registered under "relic" in onInitialize; the name given to the last builder call is MOD_ID
     * plus ":relic", which matches that id.
     */
    static final class_1299<RelicEntity> RELIC_TYPE = class_1299.class_1300.method_5903(RelicEntity::new, class_1311.field_17715)
            .method_17687(0.96f, 1.13f).method_27299(10).method_27300(1).method_5901()
            .method_5904().method_19947().method_5905(MOD_ID + ":relic");

    // Tagged display entities seen on load; discarded on the next server tick.
    private final List<class_1297> obsoleteDisplays = new ArrayList<>();
    /**
     * Shared text bar for players who opt in through /relics display. tick refreshes its text
     * every 20 ticks while it has viewers, server stop calls method_14094 on it, and disconnect
     * removes the leaving player.
     */
    private final class_3213 timer = new class_3213(class_2561.method_43470("Kingdom hold times"), class_1259.class_1260.field_5786,
            class_1259.class_1261.field_5795);

    @Override
    public void onInitialize() {
        // The generic pedestal is registered before the loop so it appears first in the tab.
        // KINGDOM_PEDESTALS must be filled here before any event handler calls pedestalDesign.
        class_1792 pedestal = registerPedestal("kingdom_pedestal", PEDESTAL);
        EnumMap<Kingdom, class_1792> starters = new EnumMap<>(Kingdom.class);
        EnumMap<Kingdom, class_1792> designs = new EnumMap<>(Kingdom.class);
        for (Kingdom kingdom : KINGDOMS) {
            class_2248 design = newPedestal();
            KINGDOM_PEDESTALS.put(kingdom, design);
            designs.put(kingdom, registerPedestal(kingdom.key() + "_pedestal", design));
            starters.put(kingdom, class_2378.method_10230(class_7923.field_41178, id(kingdom.key() + "_placement_tool"),
                    new StartingRelicTool(kingdom)));
        }
        // The tab lists the generic pedestal, then, for each kingdom, its design followed by its
        // placement tool, taken from the maps captured above.
        class_2378.method_10230(class_7923.field_44687,
                id("four_kingdoms"),
                FabricItemGroup.builder().method_47321(class_2561.method_43471("itemGroup.four_kingdoms_relics.four_kingdoms"))
                        .method_47320(() -> new class_1799(pedestal)).method_47317((displayContext, entries) -> {
                            entries.method_45421(pedestal);
                            for (Kingdom kingdom : KINGDOMS) {
                                entries.method_45421(designs.get(kingdom));
                                entries.method_45421(starters.get(kingdom));
                            }
                        }).method_47324());
        class_2378.method_10230(class_7923.field_41177, id("relic"), RELIC_TYPE);

        // A carrier who dies drops the relic through the same recovery path as /relics drop.
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> {
            if (entity instanceof class_3222 player) {
                dropHeld(player);
            }
        });

        registerCommands();
        ServerTickEvents.END_SERVER_TICK.register(this::tick);
        // Because this initializer instance outlives a single server, clearing the pending list
        // here keeps entities of a stopped server out of the next server's first tick.
        ServerLifecycleEvents.SERVER_STOPPED.register(server -> {
            timer.method_14094();
            obsoleteDisplays.clear();
        });
        // Removes the leaving player from the bar and drops any relic they carry at their
        // position, so the relic is released rather than left as a held record while tickCarrier
        // finds no player.
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
            timer.method_14089(handler.method_32311());
            dropHeld(handler.method_32311());
        });
        // Any loaded entity with either tag is queued, and tick drains the queue before doing
        // anything else.
        ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> {
            if (entity.method_5752().contains("four_kingdoms_relic") || entity.method_5752().contains("four_kingdoms_drop")) {
                obsoleteDisplays.add(entity);
            }
        });
        // Only pedestals bound in RelicState are protected, so an unbound generic or design
        // pedestal can still be broken. Returning false cancels the break.
        PlayerBlockBreakEvents.BEFORE.register((world, player, pos, state, blockEntity) -> {
            if (world instanceof class_3218 serverWorld && isPedestal(state)
                    && pedestalAt(RelicState.get(serverWorld.method_8503()), serverWorld, pos) != null) {
                player.method_7353(class_2561.method_43470("This Kingdom Pedestal is protected."), true);
                return false;
            }
            return true;
        });
        // Order matters. Non-pedestal clicks and spectators are ignored, a held placement tool is
        // left to its own method_7884, the client returns field_5812 without touching state, and
        // only a server player reaches usePedestal.
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            if (player.method_7325() || !isPedestal(world.method_8320(hitResult.method_17777()))) {
                return class_1269.field_5811;
            }
            if (player.method_5998(hand).method_7909() instanceof StartingRelicTool) {
                return class_1269.field_5811;
            }
            if (world.field_9236) {
                return class_1269.field_5812;
            }
            return player instanceof class_3222 serverPlayer
                    ? usePedestal(serverPlayer, hitResult.method_17777())
                    : class_1269.field_5811;
        });
        // Every path for a relic target returns field_5814 except the client-side mounted case.
        // Only a server-side hit on a mounted display reaches knockLoose, which repeats its own
        // state, distance and permission checks.
        AttackEntityCallback.EVENT.register((player, world, hand, target, hitResult) -> {
            if (!(target instanceof RelicEntity relic)) {
                return class_1269.field_5811;
            }
            if (player.method_7325()) {
                return class_1269.field_5814;
            }
            if (world.field_9236) {
                return relic.mounted() ? class_1269.field_5812 : class_1269.field_5814;
            }
            if (player instanceof class_3222 serverPlayer && relic.mounted()) {
                knockLoose(serverPlayer, relic);
            }
            return class_1269.field_5814;
        });
    }

    /**
     * Builds /relics with status (also run by the bare command), display and drop for everyone,
     * plus an admin branch gated by method_9259(2) that holds start, pause, reset_scores confirm,
     * origin, and per-kingdom place, restore [here] and inspect.
     */
    private void registerCommands() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registry, environment) -> {
            var admin = class_2170.method_9247("admin").requires(source -> source.method_9259(2))
                    .then(class_2170.method_9247("start").executes(c -> setRunning(c.getSource(), true)))
                    .then(class_2170.method_9247("pause").executes(c -> setRunning(c.getSource(), false)))
                    .then(class_2170.method_9247("reset_scores").then(class_2170.method_9247("confirm").executes(c -> {
                        // reset_scores has no executes of its own, so scores are reset only when
                        // the confirm literal follows it.
                        RelicState.get(c.getSource().method_9211()).resetScores();
                        return feedback(c.getSource(), "All four kingdom scores reset.");
                    })));
            var place = class_2170.method_9247("place");
            var restore = class_2170.method_9247("restore");
            var inspect = class_2170.method_9247("inspect");
            // Brigadier's string() argument accepts a quoted string, which is how an id containing
            // a colon can be entered. Suggestions offer each kingdom key plus none and default,
            // but any word is accepted here and validated in mapOrigin.
            var origin = class_2170.method_9247("origin").then(class_2170.method_9244("id", StringArgumentType.string())
                    .then(class_2170.method_9244("kingdom", StringArgumentType.word())
                    .suggests((c, b) -> {
                        for (Kingdom kingdom : KINGDOMS) b.suggest(kingdom.key());
                        return b.suggest("none").suggest("default").buildFuture();
                    })
                    .executes(c -> mapOrigin(c.getSource(), StringArgumentType.getString(c, "id"), StringArgumentType.getString(c, "kingdom")))));
            admin.then(origin);
            // Each lambda captures its own loop kingdom, so every literal dispatches to that
            // kingdom.
            for (Kingdom kingdom : KINGDOMS) {
                place.then(class_2170.method_9247(kingdom.key()).executes(c -> placeCommand(c.getSource(), kingdom)));
                restore.then(class_2170.method_9247(kingdom.key())
                        .executes(c -> returnHome(c.getSource(), kingdom))
                        .then(class_2170.method_9247("here").executes(c -> restoreHere(c.getSource(), kingdom))));
                inspect.then(class_2170.method_9247(kingdom.key()).executes(c -> inspect(c.getSource(), kingdom)));
            }
            admin.then(place).then(restore).then(inspect);
            dispatcher.register(class_2170.method_9247("relics")
                    .executes(c -> status(c.getSource()))
                    .then(class_2170.method_9247("status").executes(c -> status(c.getSource())))
                    .then(class_2170.method_9247("display").executes(c -> toggleDisplay(c.getSource().method_9207())))
                    .then(class_2170.method_9247("drop").executes(c -> dropHeld(c.getSource().method_9207())))
                    .then(admin));
        });
    }

    /**
     * Creative-tab tool bound to one kingdom; using it on a pedestal places that kingdom's first
     * relic through placeStarting, the same path as /relics admin place.
     */
    private static final class StartingRelicTool extends class_1792 {
        private final Kingdom kind;
        StartingRelicTool(Kingdom kind) { super(new class_1792.class_1793().method_7889(1)); this.kind = kind; }
        @Override
        public class_1269 method_7884(class_1838 context) {
            // Non-pedestal targets return field_5811 and the client returns field_5812 without
            // acting. A server player failing both method_7337 and method_5687(2) is refused with
            // the creative-mode message, and placeStarting's 1 or 0 result becomes field_5812 or
            // field_5814.
            if (!isPedestal(context.method_8045().method_8320(context.method_8037()))) {
                return class_1269.field_5811;
            }
            if (context.method_8045().field_9236) {
                return class_1269.field_5812;
            }
            if (context.method_8036() instanceof class_3222 player) {
                if (!player.method_7337() && !player.method_5687(2)) {
                    return reject(player, "Switch to Creative mode to use this relic placement tool.");
                }
                return placeStarting(player.method_5671(), kind, player.method_51469(), context.method_8037()) > 0
                        ? class_1269.field_5812 : class_1269.field_5814;
            }
            return class_1269.field_5814;
        }
    }

    /**
     * Mounts the relic the player carries on the clicked pedestal for the player's origin kingdom.
     * The relic's own kind may differ from that kingdom, and tickMount later scores the pedestal's
     * kingdom. Checks run origin, then obstruction, then carrying, so a player without a relic
     * still learns why the pedestal is unusable.
     */
    private static class_1269 usePedestal(class_3222 player, class_2338 pos) {
        var world = player.method_51469();
        RelicState state = RelicState.get(world.method_8503());
        Kingdom home = OriginKingdom.of(player, state);
        if (home == null) {
            return reject(player, "Your current Origin does not map to one kingdom.");
        }
        String rejection = mountObstruction(state, home, world, pos);
        if (rejection != null) {
            return reject(player, rejection);
        }
        Kingdom held = state.heldBy(player.method_5667());
        if (held == null) {
            return reject(player, "You are not carrying a relic.");
        }
        mount(world.method_8503(), state, held, home, world, pos);
        // Sends empty text through the same call carryMessage uses, replacing the carry prompt.
        player.method_7353(class_2561.method_43473(), true);
        announce(world.method_8503(), held.relicName().method_27661().method_27693(" was mounted at the " + home.label + " Kingdom Pedestal."));
        return class_1269.field_5812;
    }

    /**
     * Turns a mounted relic into a ground drop when a player hits its display. It acts only if the
     * record is still mounted, the hit entity is the recorded display, the bound pedestal block
     * still matches, method_5858 to the display is at most 36.0, method_6057 passes, the event is
     * running and the attacker's origin maps to a kingdom. Any failed check leaves the relic
     * mounted.
     */
    private static void knockLoose(class_3222 player, RelicEntity display) {
        var world = player.method_51469();
        MinecraftServer server = world.method_8503();
        RelicState state = RelicState.get(server);
        Kingdom kind = display.kind();
        class_2487 relic = state.relic(kind);
        if (!MOUNTED.equals(relic.method_10558("mode")) || !entityMatches(relic, display)) {
            return;
        }
        // The pedestal kingdom is read from the record rather than taken from the relic kind,
        // because a stolen relic can sit on another kingdom's pedestal.
        Kingdom pedestalKind = Kingdom.valueOf(relic.method_10558("pedestal"));
        class_2338 pedestalPos = class_2338.method_10092(state.pedestal(pedestalKind).method_10537("pos"));
        if (!matchesPedestal(world.method_8320(pedestalPos), pedestalKind) ||
                player.method_5858(display) > 36.0 ||
                !player.method_6057(display)) {
            return;
        }
        if (!state.running()) {
            reject(player, "The relic event is paused.");
            return;
        }
        Kingdom attackerKingdom = OriginKingdom.of(player, state);
        if (attackerKingdom == null) {
            reject(player, "Your current Origin does not map to one kingdom.");
            return;
        }
        // toGround stores a new record and discards this display. The new record is read back so
        // the slide fields land on the record that tickGround will use.
        toGround(server, state, kind, world, display.method_19538(), 30);
        class_2487 drop = state.relic(kind);
        class_243 offset = display.method_19538().method_1020(player.method_19538());
        // Picks the horizontal axis with the larger offset from attacker to relic. For an offset
        // of (3, 0, -1), x wins and is positive, giving field_11034, so the slide points away from
        // the player.
        class_2350 direction = Math.abs(offset.field_1352) > Math.abs(offset.field_1350)
                ? offset.field_1352 > 0 ? class_2350.field_11034 : class_2350.field_11039
                : offset.field_1350 > 0 ? class_2350.field_11035 : class_2350.field_11043;
        // Tries the preferred side, then the results of method_10170 and method_10160, then
        // method_10153. It takes the first side whose two cells above pass the same method_22347
        // test clearMount uses; if none passes, no slide fields are written and the relic only
        // falls.
        for (class_2350 candidate : List.of(direction, direction.method_10170(), direction.method_10160(), direction.method_10153())) {
            class_2338 destination = pedestalPos.method_10093(candidate);
            if (world.method_22347(destination.method_10084()) && world.method_22347(destination.method_10086(2))) {
                // At 0.105 per tick in tickGround, 12 ticks move the relic about 1.26 blocks along
                // the stored x and z steps.
                drop.method_10569("slide_ticks", 12);
                drop.method_10569("slide_x", candidate.method_10148());
                drop.method_10569("slide_z", candidate.method_10165());
                break;
            }
        }
        String stolenBy = player.method_5477().getString();
        // The message calls it stealing when the attacker's kingdom differs from the pedestal's
        // kingdom, and a plain knock-loose otherwise.
        announce(server, attackerKingdom != pedestalKind
                ? class_2561.method_43470("⚠ ").method_27692(class_124.field_1065)
                        .method_10852(kind.relicName())
                        .method_27693(" is being stolen from the " + pedestalKind.label + " Kingdom by " + stolenBy + "!")
                : kind.relicName().method_27661().method_27693(" was knocked loose from the " + pedestalKind.label + " Kingdom by " + stolenBy + "."));
    }

    /**
     * Sends the message with method_7353's second argument true and returns field_5814, so callers
     * can return the result directly as the interaction outcome.
     */
    private static class_1269 reject(class_3222 player, String message) {
        player.method_7353(class_2561.method_43470(message), true);
        return class_1269.field_5814;
    }

    static class_2960 id(String path) {
        return new class_2960(MOD_ID, path);
    }

    /**
     * String form of the world key; records and bindings store this same form under "world", and
     * pedestalAt compares against it.
     */
    private static String dimension(class_3218 world) {
        return world.method_27983().method_29177().toString();
    }

    /**
     * Resolves the world stored under "world". Returns null when the key is absent, the id fails
     * to parse, or method_3847 finds no world for it, and callers then skip the work.
     */
    private static class_3218 world(MinecraftServer server, class_2487 tag) {
        class_2960 id = class_2960.method_12829(tag.method_10558("world"));
        return tag.method_10545("world") && id != null ? server.method_3847(class_5321.method_29179(class_7924.field_41223, id)) : null;
    }

    /**
     * Linear search over the four bindings for one in this world at this packed position.
     */
    private static Kingdom pedestalAt(RelicState state, class_3218 world, class_2338 pos) {
        for (Kingdom kingdom : KINGDOMS) {
            class_2487 tag = state.pedestal(kingdom);
            if (dimension(world).equals(tag.method_10558("world")) && tag.method_10537("pos") == pos.method_10063()) {
                return kingdom;
            }
        }
        return null;
    }

    /**
     * A mount needs the two cells directly above the pedestal to pass method_22347, since the
     * display sits in that space.
     */
    private static boolean clearMount(class_3218 world, class_2338 pedestalPos) {
        return world.method_22347(pedestalPos.method_10084()) && world.method_22347(pedestalPos.method_10086(2));
    }

    /**
     * Compares the record's stored display UUID with the entity's UUID; a record without an
     * "entity" UUID matches nothing.
     */
    private static boolean entityMatches(class_2487 relic, class_1297 entity) {
        return relic.method_25928("entity") && relic.method_25926("entity").equals(entity.method_5667());
    }

    /**
     * Writes the world and exact coordinates, the fields that records in every mode share and that
     * inspect reports.
     */
    private static void recordPlace(class_2487 relic, class_3218 world, class_243 pos) {
        relic.method_10582("world", dimension(world));
        relic.method_10549("x", pos.field_1352);
        relic.method_10549("y", pos.field_1351);
        relic.method_10549("z", pos.field_1350);
    }

    private static class_243 position(class_2487 relic) {
        return new class_243(relic.method_10574("x"), relic.method_10574("y"), relic.method_10574("z"));
    }

    /**
     * Every mode change passes through here. Before the new record is stored, the display named by
     * the previous record is discarded if its world resolves and method_14190 finds it; when
     * method_14190 returns null, nothing is discarded.
     */
    private static void replace(MinecraftServer server, RelicState state, Kingdom kind, class_2487 data) {
        class_2487 previous = state.relic(kind);
        class_3218 oldWorld = world(server, previous);
        if (oldWorld != null && previous.method_25928("entity")) {
            class_1297 old = oldWorld.method_14190(previous.method_25926("entity"));
            if (old != null) {
                old.method_31472();
            }
        }
        state.setRelic(kind, data);
    }

    /**
     * Returns the recorded display if it still exists and method_31481 is false. Otherwise it
     * spawns a new one at the recorded position, stores its UUID and calls method_80. It returns
     * null without spawning when the position's chunk isn't loaded or spawning fails, and callers
     * take null as nothing to do this tick.
     */
    private static RelicEntity ensureDisplay(RelicState state, Kingdom kind, class_3218 world, class_2487 relic) {
        if (relic.method_25928("entity") && world.method_14190(relic.method_25926("entity")) instanceof RelicEntity display && !display.method_31481()) {
            return display;
        }
        class_243 pos = position(relic);
        if (!world.method_22340(class_2338.method_49638(pos))) {
            return null;
        }
        RelicEntity display = new RelicEntity(RELIC_TYPE, world);
        // The mounted flag is fixed at creation; a mode change replaces the entity through replace
        // rather than reconfiguring it.
        display.configure(kind, MOUNTED.equals(relic.method_10558("mode")));
        display.method_33574(pos);
        if (!world.method_8649(display)) {
            return null;
        }
        relic.method_25927("entity", display.method_5667());
        state.method_80();
        return display;
    }

    /**
     * Mounts kind's relic on the pedestal at pos for the pedestal kingdom, with the display at the
     * block above pos raised by 0.34, the point tickMount realigns to. A new binding is written
     * only when pos isn't already that kingdom's binding, which moves the binding to pos. It is
     * marked dedicated so migratePedestal leaves it alone.
     */
    private static void mount(MinecraftServer server, RelicState state, Kingdom kind, Kingdom pedestal, class_3218 world, class_2338 pos) {
        class_2487 relic = new class_2487();
        recordPlace(relic, world, class_243.method_24955(pos.method_10084()).method_1031(0, 0.34, 0));
        relic.method_10582("mode", MOUNTED);
        relic.method_10582("pedestal", pedestal.name());
        if (pedestalAt(state, world, pos) != pedestal) {
            class_2487 binding = new class_2487();
            binding.method_10582("world", dimension(world));
            binding.method_10544("pos", pos.method_10063());
            binding.method_10556("dedicated", true);
            state.setPedestal(pedestal, binding);
        }
        colorPedestal(world, pos, pedestal);
        replace(server, state, kind, relic);
        ensureDisplay(state, kind, world, relic);
    }

    /**
     * pickup_after is the current world time plus delay, so with the usual 30 a relic dropped at
     * time 1000 can be picked up from time 1030.
     */
    private static void toGround(MinecraftServer server, RelicState state, Kingdom kind, class_3218 world, class_243 pos, int delay) {
        class_2487 relic = new class_2487();
        relic.method_10582("mode", GROUND);
        relic.method_10544("pickup_after", world.method_8510() + delay);
        recordPlace(relic, world, pos);
        replace(server, state, kind, relic);
        ensureDisplay(state, kind, world, relic);
    }

    /**
     * A block state counts as hazardous when its fluid state is non-empty or it is one of the
     * listed blocks.
     */
    private static boolean hazardous(class_2680 state) {
        return !state.method_26227().method_15769() || state.method_27852(class_2246.field_10036) || state.method_27852(class_2246.field_22089) ||
                state.method_27852(class_2246.field_10029) || state.method_27852(class_2246.field_10092) ||
                state.method_27852(class_2246.field_27879) || state.method_27852(class_2246.field_17350) ||
                state.method_27852(class_2246.field_23860) || state.method_27852(class_2246.field_10316) ||
                state.method_27852(class_2246.field_10027) || state.method_27852(class_2246.field_10613);
    }

    /**
     * A cell passes when the cells above and below satisfy method_24794, its chunk is loaded, the
     * method_8621 border check accepts it, the floor has a full upward face, and the feet and head
     * cells have empty collision shapes, with none of the three hazardous.
     */
    private static boolean safeFooting(class_3218 world, class_2338 pos) {
        if (!world.method_24794(pos.method_10084()) || !world.method_24794(pos.method_10074()) ||
                !world.method_22340(pos) || !world.method_8621().method_11952(pos)) {
            return false;
        }
        class_2680 floor = world.method_8320(pos.method_10074());
        class_2680 feet = world.method_8320(pos);
        class_2680 head = world.method_8320(pos.method_10084());
        return floor.method_26206(world, pos.method_10074(), class_2350.field_11036) && !hazardous(floor) &&
                feet.method_26220(world, pos).method_1110() && !hazardous(feet) &&
                head.method_26220(world, pos.method_10084()).method_1110() && !hazardous(head);
    }

    /**
     * Clamps the start height between one above method_31607 and two below method_31600, so a
     * start at y -80 with a bottom of -64 begins at -63. It then returns the first cell passing
     * safeFooting in method_25996's order over a 5, 12, 5 range; null means no cell qualified.
     */
    private static class_243 nearbySafe(class_3218 world, class_243 origin) {
        class_2338 center = class_2338.method_49638(origin);
        class_2338 adjusted = new class_2338(center.method_10263(), Math.max(world.method_31607() + 1, Math.min(world.method_31600() - 2, center.method_10264())), center.method_10260());
        for (class_2338 candidate : class_2338.method_25996(adjusted, 5, 12, 5)) {
            if (safeFooting(world, candidate)) {
                return class_243.method_24955(candidate);
            }
        }
        return null;
    }

    /**
     * Three-step fallback: the first cell that passes safeFooting nearby, else the exact spot if
     * it passes the height, border and hazard checks, else lost. Carrier drops and mounts that
     * lose their pedestal both use it.
     */
    private static void recoverableDrop(MinecraftServer server, RelicState state, Kingdom kind, class_3218 world, class_243 pos) {
        class_243 nearby = nearbySafe(world, pos);
        if (nearby != null) {
            toGround(server, state, kind, world, nearby, 30);
        } else if (world.method_24794(class_2338.method_49638(pos)) && world.method_8621().method_11952(class_2338.method_49638(pos)) &&
                !hazardous(world.method_8320(class_2338.method_49638(pos)))) {
            toGround(server, state, kind, world, pos, 30);
        } else {
            markLost(server, state, kind, world, pos);
        }
    }

    /**
     * A lost record spawns no display and tick skips it, so the relic stays lost until an admin
     * restore command replaces the record.
     */
    private static void markLost(MinecraftServer server, RelicState state, Kingdom kind, class_3218 world, class_243 pos) {
        class_2487 relic = new class_2487();
        relic.method_10582("mode", LOST);
        recordPlace(relic, world, pos);
        replace(server, state, kind, relic);
        announce(server, kind.relicName().method_27661().method_27693(" was lost. Staff can restore it."));
    }

    /**
     * Order per tick: discard queued tagged entities, then, for each kingdom, migrate its binding
     * and advance its relic by mode, then refresh the timer text every 20 ticks if it has viewers.
     */
    private void tick(MinecraftServer server) {
        for (class_1297 entity : obsoleteDisplays) {
            entity.method_31472();
        }
        obsoleteDisplays.clear();
        RelicState state = RelicState.get(server);
        for (Kingdom kind : KINGDOMS) {
            migratePedestal(server, state, kind);
            class_2487 relic = state.relic(kind);
            switch (relic.method_10558("mode")) {
                case MOUNTED -> tickMount(server, state, kind, relic);
                case GROUND -> tickGround(server, state, kind, relic);
                case HELD -> tickCarrier(server, state, kind, relic);
            }
        }
        if (server.method_3780() % 20 == 0 && !timer.method_14092().isEmpty()) {
            updateDisplay(state);
        }
    }

    // Swaps a bound lodestone for the pedestal block once its chunk is loaded.
    private static void migratePedestal(MinecraftServer server, RelicState state, Kingdom kind) {
        class_2487 tag = state.pedestal(kind);
        // The dedicated flag is set even when the block found was not a lodestone, so each binding
        // is checked only once after its chunk loads.
        if (tag.method_33133() || tag.method_10577("dedicated")) return;
        class_3218 world = world(server, tag);
        class_2338 pos = class_2338.method_10092(tag.method_10537("pos"));
        if (world == null || !world.method_22340(pos)) return;
        if (world.method_8320(pos).method_27852(class_2246.field_23261)) {
            world.method_8501(pos, PEDESTAL.method_9564());
        }
        tag.method_10556("dedicated", true);
        state.method_80();
    }

    /**
     * Scoring credits the pedestal's kingdom, not the relic's kind, and continues while the
     * pedestal's chunk is unloaded. A tick scores nothing when the binding's world can't be
     * resolved or the pedestal block no longer matches; in the second case the relic is also
     * dropped near its last position.
     */
    private static void tickMount(MinecraftServer server, RelicState state, Kingdom kind, class_2487 relic) {
        Kingdom pedestalKind = Kingdom.valueOf(relic.method_10558("pedestal"));
        class_2487 binding = state.pedestal(pedestalKind);
        class_3218 world = world(server, binding);
        if (world == null) return;
        class_2338 pedestal = class_2338.method_10092(binding.method_10537("pos"));
        if (world.method_22340(pedestal)) {
            if (!matchesPedestal(world.method_8320(pedestal), pedestalKind)) {
                recoverableDrop(server, state, kind, world, position(relic));
                announce(server, kind.relicName().method_27661().method_27693(" lost its pedestal."));
                return;
            }
            colorPedestal(world, pedestal, pedestalKind);
            class_243 align = class_243.method_24955(pedestal.method_10084()).method_1031(0, 0.34, 0);
            if (!align.equals(position(relic))) {
                recordPlace(relic, world, align);
                state.method_80();
            }
            ensureDisplay(state, kind, world, relic);
        }
        if (state.running()) {
            state.addTick(pedestalKind);
        }
    }

    private static void tickGround(MinecraftServer server, RelicState state, Kingdom kind, class_2487 relic) {
        class_3218 world = world(server, relic);
        if (world == null) return;
        RelicEntity display = ensureDisplay(state, kind, world, relic);
        if (display == null || !world.method_22340(display.method_24515())) return;
        // Fall speed resets to -0.04 on ground and otherwise grows by 0.04 per tick, capped at
        // -0.75. From rest the cap is reached after 18 airborne ticks, where -0.04 - 18 × 0.04 =
        // -0.76 is clamped.
        display.fallSpeed = display.method_24828() ? -0.04 : Math.max(-0.75, display.fallSpeed - 0.04);
        int slide = relic.method_10550("slide_ticks");
        double horizontal = slide > 0 ? 0.105 : 0.0;
        display.method_5784(class_1313.field_6308,
                new class_243(horizontal * relic.method_10550("slide_x"), display.fallSpeed, horizontal * relic.method_10550("slide_z")));
        if (slide > 0) {
            relic.method_10569("slide_ticks", slide - 1);
            state.method_80();
        }
        class_243 current = display.method_19538();
        class_2338 occupied = display.method_24515();
        // If the display lands in an unbuildable, out-of-border or hazardous cell, or above a
        // hazardous one, it moves to a nearby cell passing safeFooting with a fresh 30-tick delay,
        // or is marked lost when no such cell exists.
        if (!world.method_24794(occupied) || !world.method_8621().method_11952(occupied) ||
                hazardous(world.method_8320(occupied)) || hazardous(world.method_8320(occupied.method_10074()))) {
            class_243 recovery = nearbySafe(world, current);
            if (recovery == null) {
                markLost(server, state, kind, world, current);
            } else {
                toGround(server, state, kind, world, recovery, 30);
            }
            return;
        }
        // The record is written and marked dirty only when the display actually moved, so a
        // resting relic doesn't dirty the state every tick.
        if (!current.equals(position(relic))) {
            recordPlace(relic, world, current);
            state.method_80();
        }
        // Pickup goes to the first player, in method_18456's order, who is not spectating, passes
        // method_5805, is within 2.25 by method_5858, carries no relic and passes method_6057.
        // Players without a kingdom mapping are skipped and told why every 40 ticks.
        if (world.method_8510() < relic.method_10537("pickup_after")) return;
        for (class_3222 player : world.method_18456()) {
            if (player.method_7325() || !player.method_5805() || player.method_5858(display) > 2.25 ||
                    state.heldBy(player.method_5667()) != null || !player.method_6057(display)) {
                continue;
            }
            if (OriginKingdom.of(player, state) == null) {
                if (server.method_3780() % 40 == 0) {
                    reject(player, "Your current Origin does not map to one kingdom.");
                }
                continue;
            }
            // The held record keeps carrier_name so inspect can show a name rather than the
            // carrier's UUID.
            class_2487 held = new class_2487();
            held.method_10582("mode", HELD);
            held.method_25927("carrier", player.method_5667());
            held.method_10582("carrier_name", player.method_5477().getString());
            recordPlace(held, world, player.method_19538());
            replace(server, state, kind, held);
            carryMessage(player, kind);
            return;
        }
    }

    /**
     * While the carrier is offline the record is left unchanged. A dead or spectating carrier
     * drops it through dropHeld; otherwise the record follows the carrier's world and position,
     * and the carry prompt repeats every 40 ticks.
     */
    private static void tickCarrier(MinecraftServer server, RelicState state, Kingdom kind, class_2487 relic) {
        class_3222 player = server.method_3760().method_14602(relic.method_25926("carrier"));
        if (player == null) {
            return;
        }
        if (!player.method_5805() || player.method_7325()) {
            dropHeld(player);
            return;
        }
        class_3218 world = player.method_51469();
        if (!dimension(world).equals(relic.method_10558("world")) || !player.method_19538().equals(position(relic))) {
            recordPlace(relic, world, player.method_19538());
            state.method_80();
        }
        if (server.method_3780() % 40 == 0) {
            carryMessage(player, kind);
        }
    }

    private static void carryMessage(class_3222 player, Kingdom kind) {
        player.method_7353(class_2561.method_43470("Carrying ").method_10852(kind.relicName())
                .method_27693(" • Right-click your Kingdom Pedestal to mount."), true);
    }

    /**
     * Returns a command-style count, 0 when the player carries nothing and 1 after dropping
     * through recoverableDrop, so the same method serves /relics drop and the death and disconnect
     * handlers.
     */
    private static int dropHeld(class_3222 player) {
        class_3218 world = player.method_51469();
        MinecraftServer server = world.method_8503();
        RelicState state = RelicState.get(server);
        Kingdom kind = state.heldBy(player.method_5667());
        if (kind == null) return 0;
        recoverableDrop(server, state, kind, world, player.method_19538());
        player.method_7353(kind.relicName().method_27661().method_27693(" released."), true);
        return 1;
    }

    /**
     * Only the generic block is replaced, and a design block is left as it is, so the first
     * kingdom to mount on a generic pedestal fixes its design.
     */
    private static void colorPedestal(class_3218 world, class_2338 pos, Kingdom kind) {
        if (world.method_8320(pos).method_27852(PEDESTAL)) {
            world.method_8501(pos, KINGDOM_PEDESTALS.get(kind).method_9564());
        }
    }

    /**
     * Returns the first reason kind can't mount at pos, or null. Checks run in this order:
     * pedestal block, binding to another kingdom, design of another kingdom, an existing occupant
     * for kind, a bound pedestal elsewhere that is unloaded or still matches, then the two cells
     * above. A bound pedestal whose block is gone no longer blocks, so the kingdom can mount
     * elsewhere and rebind.
     */
    private static String mountObstruction(RelicState state, Kingdom kind, class_3218 world, class_2338 pos) {
        class_2680 pedestal = world.method_8320(pos);
        if (!isPedestal(pedestal)) return "Look at a Kingdom Pedestal.";
        Kingdom boundTo = pedestalAt(state, world, pos);
        Kingdom designedFor = pedestalDesign(pedestal.method_26204());
        if (boundTo != null && boundTo != kind) return "This pedestal belongs to the " + boundTo.label + " Kingdom.";
        if (designedFor != null && designedFor != kind) return "This pedestal is for the " + designedFor.label + " Kingdom.";
        if (state.occupant(kind) != null) {
            return boundTo == kind ? "This Kingdom Pedestal is occupied." : "Your kingdom already has a mounted relic.";
        }
        class_2487 bound = state.pedestal(kind);
        class_3218 expectedWorld = world(world.method_8503(), bound);
        if (boundTo == null && expectedWorld != null) {
            class_2338 expected = class_2338.method_10092(bound.method_10537("pos"));
            boolean otherPedestalPresent = !expectedWorld.method_22340(expected) ||
                    matchesPedestal(expectedWorld.method_8320(expected), kind);
            if (otherPedestalPresent) {
                return "Your kingdom already has a bound pedestal.";
            }
        }
        return clearMount(world, pos) ? null : "Clear the two blocks above this pedestal.";
    }

    /**
     * Prefers the kingdom's bound pedestal, calling method_22350 on its position before reading
     * the block. Otherwise it falls back to the block the admin hits with method_5745 at reach
     * 5.0, and placeStarting then applies the usual rules.
     */
    private static int placeCommand(class_2168 source, Kingdom kind) throws CommandSyntaxException {
        class_2487 bound = RelicState.get(source.method_9211()).pedestal(kind);
        class_3218 world = world(source.method_9211(), bound);
        if (world != null) {
            class_2338 pos = class_2338.method_10092(bound.method_10537("pos"));
            world.method_22350(pos);
            if (matchesPedestal(world.method_8320(pos), kind)) {
                return placeStarting(source, kind, world, pos);
            }
        }
        class_3222 player = source.method_9207();
        class_239 hitResult = player.method_5745(5.0, 1.0f, false);
        if (hitResult instanceof class_3965 blockHit && hitResult.method_17783() == class_239.class_240.field_1332) {
            return placeStarting(source, kind, player.method_51469(), blockHit.method_17777());
        }
        return error(source, "Look at the pedestal where you want to place this relic.");
    }

    /**
     * Refuses when the kind's record is non-empty, so this only creates a first relic, mounted on
     * the pedestal of its own kingdom.
     */
    private static int placeStarting(class_2168 source, Kingdom kind, class_3218 world, class_2338 pos) {
        RelicState state = RelicState.get(source.method_9211());
        if (!state.relic(kind).method_33133()) {
            return error(source, "This relic already exists. Staff can restore it.");
        }
        String rejection = mountObstruction(state, kind, world, pos);
        if (rejection != null) {
            return error(source, rejection);
        }
        mount(source.method_9211(), state, kind, kind, world, pos);
        return feedback(source, kind.label + " Relic mounted at its home pedestal.");
    }

    /**
     * Mounts kind on its own bound pedestal whatever mode its record is in, replacing a held,
     * ground or lost record. The guard reads world == null || (occupant set and not kind), so a
     * home pedestal holding another kingdom's relic is refused, while one holding this relic is
     * remounted.
     */
    private static int returnHome(class_2168 source, Kingdom kind) {
        MinecraftServer server = source.method_9211();
        RelicState state = RelicState.get(server);
        class_2487 pedestal = state.pedestal(kind);
        class_3218 world = world(server, pedestal);
        Kingdom occupant = state.occupant(kind);
        if (world == null || occupant != null && occupant != kind) {
            return error(source, "The home pedestal must be bound and available. Use restore here for a ground recovery.");
        }
        class_2338 pos = class_2338.method_10092(pedestal.method_10537("pos"));
        world.method_22350(pos);
        if (!matchesPedestal(world.method_8320(pos), kind) || !clearMount(world, pos)) {
            return error(source, "The home pedestal is blocked or missing. Use restore here for a ground recovery.");
        }
        mount(server, state, kind, kind, world, pos);
        return feedback(source, kind.label + " Relic mounted at its home pedestal.");
    }

    /**
     * Places the relic on the ground at the first cell around the admin that passes safeFooting,
     * with the usual 30-tick pickup delay, whatever its current mode.
     */
    private static int restoreHere(class_2168 source, Kingdom kind) throws CommandSyntaxException {
        class_3222 player = source.method_9207();
        class_3218 world = player.method_51469();
        class_243 safe = nearbySafe(world, player.method_19538());
        if (safe == null) {
            return error(source, "Stand near a safe, solid floor to recover the relic.");
        }
        toGround(source.method_9211(), RelicState.get(source.method_9211()), kind, world, safe, 30);
        return feedback(source, kind.label + " Relic recovered near " + coordinates(safe) + ".");
    }

    /**
     * Edits the origin-to-kingdom table. "default" removes the entry, "none" stores "none", and
     * any other word must name a constant after upper-casing, so half_elf becomes HALF_ELF while
     * half-elf fails valueOf and gets the usage message. An id without a colon is refused even if
     * it parses.
     */
    private static int mapOrigin(class_2168 source, String origin, String selection) {
        class_2960 id = class_2960.method_12829(origin);
        if (id == null || !origin.contains(":")) {
            return error(source, "Enter a namespaced Origin ID.");
        }
        RelicState state = RelicState.get(source.method_9211());
        try {
            switch (selection.toLowerCase(java.util.Locale.ROOT)) {
                case "default" -> state.origins().method_10551(id.toString());
                case "none" -> state.origins().method_10582(id.toString(), "none");
                default -> state.origins().method_10582(id.toString(), Kingdom.valueOf(selection.toUpperCase(java.util.Locale.ROOT)).name());
            }
        } catch (IllegalArgumentException exception) {
            return error(source, "Choose elf, human, goblin, half_elf, none, or default.");
        }
        state.method_80();
        return feedback(source, "Origin mapping updated for " + id + ".");
    }

    /**
     * Starting requires every kingdom's record to be non-empty; pausing has no precondition.
     */
    private static int setRunning(class_2168 source, boolean running) {
        RelicState state = RelicState.get(source.method_9211());
        if (running) {
            for (Kingdom kind : KINGDOMS) {
                if (state.relic(kind).method_33133()) {
                    return error(source, "Place all four starting relics before starting the event.");
                }
            }
        }
        state.setRunning(running);
        return feedback(source, running ? "Kingdom scoring is running." : "Kingdom scoring paused.");
    }

    /**
     * The text is refreshed before a player is added, so they don't wait for the next 20-tick
     * update to see current times.
     */
    private int toggleDisplay(class_3222 player) {
        if (timer.method_14092().contains(player)) {
            timer.method_14089(player);
        } else {
            updateDisplay(RelicState.get(player.method_51469().method_8503()));
            timer.method_14088(player);
        }
        return 1;
    }

    /**
     * Builds text such as "Paused • Elf 0:00:00  |  Human 0:01:05  |  …" with each entry in its
     * kingdom's color; the prefix is empty while running.
     */
    private void updateDisplay(RelicState state) {
        class_5250 text = class_2561.method_43470(state.running() ? "" : "Paused • ");
        for (Kingdom kind : KINGDOMS) {
            if (kind != Kingdom.ELF) text.method_27693("  |  ");
            text.method_10852(class_2561.method_43470(kind.label + " " + time(state.ticks(kind))).method_27692(kind.color));
        }
        timer.method_5413(text);
    }

    /**
     * Prints the running state, then one line per kingdom with its hold time and either the label
     * of the relic on its pedestal, "pedestal unbound" when its binding is empty, or "pedestal
     * empty".
     */
    private static int status(class_2168 source) {
        RelicState state = RelicState.get(source.method_9211());
        feedback(source, state.running() ? "Four Kingdoms scoring is running." : "Four Kingdoms scoring is paused.");
        for (Kingdom kind : KINGDOMS) {
            String occupant = state.occupant(kind) != null ? state.occupant(kind).label + " Relic mounted"
                    : state.pedestal(kind).method_33133() ? "pedestal unbound" : "pedestal empty";
            String line = kind.label + " • " + time(state.ticks(kind)) + " • " + occupant;
            source.method_9226(() -> class_2561.method_43470(line).method_27692(kind.color), false);
        }
        return 1;
    }

    /**
     * A held record shows carrier_name when stored and the carrier UUID otherwise; unknown modes
     * read as lost. The location is appended whenever the record has a world.
     */
    private static int inspect(class_2168 source, Kingdom kind) {
        class_2487 relic = RelicState.get(source.method_9211()).relic(kind);
        if (relic.method_33133()) {
            return feedback(source, kind.label + " Relic has yet to be placed.");
        }
        String state = switch (relic.method_10558("mode")) {
            case MOUNTED -> "mounted at the " + Kingdom.valueOf(relic.method_10558("pedestal")).label + " pedestal";
            case HELD -> "carried by " + (relic.method_10545("carrier_name") ? relic.method_10558("carrier_name") : relic.method_25926("carrier"));
            case GROUND -> "dropped";
            case LOST -> "lost";
            default -> "lost";
        };
        if (relic.method_10545("world")) {
            state += " in " + relic.method_10558("world") + " at " + coordinates(position(relic));
        }
        return feedback(source, kind.label + " Relic is " + state + ".");
    }

    /**
     * Uses Locale.ROOT so the decimal separator is a dot whatever the server locale.
     */
    private static String coordinates(class_243 pos) {
        return String.format(java.util.Locale.ROOT, "%.1f %.1f %.1f", pos.field_1352, pos.field_1351, pos.field_1350);
    }

    /**
     * Converts ticks at 20 per second to h:mm:ss. 73000 ticks is 3650 seconds and prints as
     * 1:00:50; hours don't wrap, so 9000000 ticks prints as 125:00:00.
     */
    private static String time(long ticks) {
        long seconds = ticks / 20;
        return "%d:%02d:%02d".formatted(seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * Always returns 1, which the command methods return as their success result.
     */
    private static int feedback(class_2168 source, String text) {
        source.method_9226(() -> class_2561.method_43470(text), false);
        return 1;
    }

    /**
     * Reports through method_9213 and returns 0, the value callers return as a failed command
     * result.
     */
    private static int error(class_2168 source, String text) {
        source.method_9213(class_2561.method_43470(text));
        return 0;
    }

    /**
     * Broadcasts to every player with a "[Four Kingdoms] " prefix in field_1065, followed by the
     * message.
     */
    private static void announce(MinecraftServer server, class_2561 message) {
        server.method_3760().method_43514(class_2561.method_43470("[Four Kingdoms] ").method_27692(class_124.field_1065).method_10852(message), false);
    }
}
