/*
 * Drives one Host through scripted command lines with HostLines.run and checks the printed text,
 * one test per part of the relic event: creative tab, placing, scoring, stealing, mounting,
 * release, hazards, protection, restoring, origin mapping and keeping state across a restart.
 * JUnit builds a fresh RelicsTest, and so a fresh Host, for each test method, so tests share
 * nothing. Within a test, state from earlier run calls carries into later ones, so the order of
 * lines matters. placed() replays HostLines.PLACE first and checks only the lines that follow.
 */
package example;

import static example.HostLines.RELIC_NAMESPACE;
import static example.HostLines.has;
import static example.HostLines.lacks;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import org.junit.jupiter.api.Test;

/** Four Kingdoms Relics, server side, through the host. */
class RelicsTest {
    /**
     * Printed when a player's origins do not settle on one kingdom: none mapped, none at all, or,
     * as originMapping shows, a human and an elf origin at once.
     */
    static final String UNMAPPED = "Your current Origin does not map to one kingdom.";
    /**
     * The last mount refusal, after the clearance check, so seeing it means every earlier check
     * passed; originMapping relies on this to show that an origin did map to a kingdom.
     */
    static final String NOT_CARRYING = "You are not carrying a relic.";
    final Host host = new Host();

    String run(String... lines) {
        return HostLines.run(host, lines);
    }

    String placed(String... lines) {
        // The placement output is discarded so that only the later lines' text reaches the checks.
        run(HostLines.PLACE);
        return run(lines);
    }

    @Test
    void creativeTab() {
        has(run("creative-tab"), "tab \"Four Kingdoms Relics\" icon " + RELIC_NAMESPACE + "kingdom_pedestal: [" + RELIC_NAMESPACE + "kingdom_pedestal, "
                + RELIC_NAMESPACE + "elf_pedestal, " + RELIC_NAMESPACE + "elf_placement_tool, " + RELIC_NAMESPACE + "human_pedestal, "
                + RELIC_NAMESPACE + "human_placement_tool, " + RELIC_NAMESPACE + "goblin_pedestal, " + RELIC_NAMESPACE + "goblin_placement_tool, "
                + RELIC_NAMESPACE + "half_elf_pedestal, " + RELIC_NAMESPACE + "half_elf_placement_tool]");
    }

    @Test
    void statusPlaceInspectAndPermissions() {
        String printed = run("/relics", "/relics admin place elf", "op on", "/relics admin place elf", "look 0 63 0", "/relics admin place elf",
                "setblock 0 64 -3 " + RELIC_NAMESPACE + "kingdom_pedestal", "look 0 64 -3", "/relics admin place elf", "/relics admin place elf",
                "/relics admin inspect elf", "/relics admin inspect human", "/relics status");
        has(printed, "Four Kingdoms scoring is paused.", "Elf • 0:00:00 • pedestal unbound", "Unknown or incomplete command",
                "Look at the pedestal where you want to place this relic.", "Look at a Kingdom Pedestal.", "Elf Relic mounted at its home pedestal.",
                "This relic already exists. Staff can restore it.", "Elf Relic is mounted at the Elf pedestal in minecraft:overworld at 0.5 65.3 -2.5.",
                "Human Relic has yet to be placed.", "Elf • 0:00:00 • Elf Relic mounted", "Human • 0:00:00 • pedestal unbound");
    }

    @Test
    void placementTool() {
        String printed = run("setblock 0 64 -3 " + RELIC_NAMESPACE + "kingdom_pedestal", "hold " + RELIC_NAMESPACE + "elf_placement_tool", "use 0 64 -3",
                "gamemode creative", "use 0 64 -3", "gamemode survival", "op on", "setblock 3 64 0 " + RELIC_NAMESPACE + "kingdom_pedestal",
                "hold " + RELIC_NAMESPACE + "human_placement_tool", "use 3 64 0");
        has(printed, "Switch to Creative mode to use this relic placement tool.", "Elf Relic mounted at its home pedestal.", "Human Relic mounted at its home pedestal.");
    }

    @Test
    void startScoreAndDisplay() {
        // The first ten PLACE entries leave the event unstartable, so start refuses, while display
        // already shows the paused bars at 0:00:00.
        String printed = run("/relics display") + run(Arrays.copyOf(HostLines.PLACE, 10)) + run("/relics admin start");
        has(printed, "Place all four starting relics before starting the event.", "boss bars: [Paused • Elf 0:00:00  |  Human 0:00:00  |  Goblin 0:00:00  |  Half-Elf 0:00:00]");
        // Entries 10 through 12 finish placement; one batch of 20 ticks then adds one second,
        // 0:00:01, to each running score.
        has(run(Arrays.copyOfRange(HostLines.PLACE, 10, 13)) + run("/relics admin start", "tick 20"), "Kingdom scoring is running.", "boss bars: [Elf 0:00:01  |  Human 0:00:01  |  Goblin 0:00:01  |");
        // Twenty ticks while paused leave every score at 0:00:01.
        has(run("/relics admin pause", "tick 20"), "Kingdom scoring paused.", "boss bars: [Paused • Elf 0:00:01  |  Human 0:00:01");
        // 89980 ticks plus the earlier 20 running ticks make 90000, that is 4500 seconds or
        // 1:15:00 at 20 ticks a second; after this second /relics display the bar list is empty.
        has(run("/relics admin start", "/relics display", "tick 89980", "/relics"), "boss bars: []", "Elf • 1:15:00 • Elf Relic mounted");
    }

    @Test
    void stealCarryAndMount() {
        // Sp as a spectator and No without an origin stand at the pedestal too, and the steal
        // message names Hum.
        String printed = placed("/relics admin start", "player Sp", "gamemode spectator", "origin origins:human", "tp 0.5 64 -3.5", "player No", "tp 0.5 64 -3.5",
                "player Hum", "origin origins:human", "tp 0.5 64 -1.5", "attack elf", "tp 0.5 64 -3.5", "tick 29");
        // After 29 ticks the steal is announced but not yet complete, so no Carrying line has been
        // printed.
        has(printed, "[Hum] chat: [Four Kingdoms] ⚠ Elf Relic is being stolen from the Elf Kingdom by Hum!");
        lacks(printed, "Carrying");
        // The thirtieth tick completes the steal: the relic entity is removed and the carrier gets
        // the action bar prompt.
        has(run("tick 1"), "removed: Elf Relic at 0.50 64.00 -3.76", "[Hum] action bar: Carrying Elf Relic • Right-click your Kingdom Pedestal to mount.");
        // The first use fails because Human's pedestal still holds its own relic; knocking that
        // relic loose frees the pedestal for the second use.
        printed = run("use 3 64 0", "tp 2.5 64 0.5", "attack human", "use 3 64 0", "tick 20", "/relics");
        has(printed, "This Kingdom Pedestal is occupied.", "Human Relic was knocked loose from the Human Kingdom by Hum.",
                "[Server] [Four Kingdoms] Elf Relic was mounted at the Human Kingdom Pedestal.", "Human • 0:00:02 • Elf Relic mounted", "Elf • 0:00:00 • pedestal empty");
    }

    @Test
    void attackRefusals() {
        String printed = placed("player X", "tp 0.5 64 -1.5", "attack elf", "player Steve", "/relics admin start", "player X", "attack elf", "origin origins:human",
                "tp 0.5 64 8.5", "attack elf", "/relics");
        // X is refused while the event is paused, then while it has no origin; the third attack
        // from z 8.5 steals nothing either, and Elf stays mounted.
        has(printed, "[X] action bar: The relic event is paused.", "[X] action bar: " + UNMAPPED, "Elf • 0:00:00 • Elf Relic mounted");
        lacks(printed, "stolen");
    }

    @Test
    void mountRefusalsInOrder() {
        // Each step clears one refusal so the next one shows, which pins the order of the mount
        // checks: origin mapped, pedestal owner, pedestal kingdom, occupied, kingdom already
        // mounted, kingdom already bound, clear space above, carrying a relic.
        run(HostLines.PLACE);
        has(run("player Hum", "use 0 64 -3"), UNMAPPED);
        has(run("origin origins:human", "use 0 64 -3"), "This pedestal belongs to the Elf Kingdom.");
        has(run("setblock 5 64 5 " + RELIC_NAMESPACE + "goblin_pedestal", "use 5 64 5"), "This pedestal is for the Goblin Kingdom.");
        has(run("use 3 64 0"), "This Kingdom Pedestal is occupied.");
        has(run("setblock -5 64 -5 " + RELIC_NAMESPACE + "kingdom_pedestal", "use -5 64 -5"), "Your kingdom already has a mounted relic.");
        // Restoring human with here unmounts it; the stone two blocks above would also fail
        // clearance, so the bound-pedestal message shows that check runs first.
        has(run("player Steve", "/relics admin restore human here", "player Hum", "setblock -5 66 -5 minecraft:stone", "use -5 64 -5"),
                "Your kingdom already has a bound pedestal.");
        // Stone at y 66, the second block above the pedestal at y 64, is enough to refuse.
        has(run("setblock 3 66 0 minecraft:stone", "use 3 64 0"), "Clear the two blocks above this pedestal.");
        has(run("setblock 3 66 0 minecraft:air", "use 3 64 0"), NOT_CARRYING);
    }

    @Test
    void releasedOnDropDeathSpectatorAndDisconnect() {
        String printed = run("op on", "/relics admin restore elf here", "op off", "origin digs_dnd_origins:elf", "tick 30", "/relics drop", "tick 30", "die",
                "tick 30", "gamemode spectator", "tick 1", "gamemode survival", "tick 30", "disconnect", "player Adm", "op on", "/relics admin inspect elf");
        // split yields one more piece than there are matches, hence minus one: drop, death,
        // spectator mode and disconnect each release the relic once, four in all.
        assertEquals(4, printed.split("Elf Relic released\\.").length - 1, printed);
        // After the disconnect the relic lies dropped at the block centre 0.5 64.0 0.5.
        has(printed, "Elf Relic is dropped in minecraft:overworld at 0.5 64.0 0.5.");
    }

    @Test
    void hazardsAndLostPedestal() {
        // Air in place of the bound pedestal loses the Elf relic after a tick; lava and then magma
        // move the dropped Human relic along x, to -0.5 and then -1.5.
        String printed = run("op on", "setblock 0 64 -3 " + RELIC_NAMESPACE + "kingdom_pedestal", "look 0 64 -3", "/relics admin place elf",
                "setblock 0 64 -3 minecraft:air", "tick 1", "/relics admin restore human here", "setblock 0 64 0 minecraft:lava", "tick 1",
                "/relics admin inspect human", "setblock -1 63 0 minecraft:magma_block", "tick 1", "/relics admin inspect human");
        has(printed, "Elf Relic lost its pedestal.", "Human Relic is dropped in minecraft:overworld at -0.5 64.0 0.5.", "Human Relic is dropped in minecraft:overworld at -1.5 64.0 0.5.");
        // Carried for 30 ticks, dropped at 40 64 40 and left for 250 ticks, the relic is announced
        // as lost.
        printed = run("tp -1.5 64 1.5", "origin origins:human", "tick 30", "tp 40 64 40", "/relics drop", "tick 250", "/relics admin inspect human");
        has(printed, "[Server] [Four Kingdoms] Human Relic was lost. Staff can restore it.", "Human Relic is lost in");
    }

    @Test
    void boundPedestalIsProtected() {
        // Without op the bound pedestal is not broken; the unbound elf_pedestal below breaks
        // normally.
        has(placed("op off", "break 0 64 -3"), "not broken", "This Kingdom Pedestal is protected.");
        run("setblock 5 64 5 " + RELIC_NAMESPACE + "elf_pedestal");
        // host.run is called directly, so the whole output must equal broken and a newline.
        assertEquals("broken\n", host.run("break 5 64 5"));
    }

    @Test
    void restore() {
        // Restore without here needs the home pedestal bound and clear: first it is unbound, then
        // stone at y 65 blocks it until it is set back to air.
        String printed = run("op on", "/relics admin restore elf", "setblock 0 64 -3 " + RELIC_NAMESPACE + "kingdom_pedestal", "look 0 64 -3", "/relics admin place elf",
                "/relics admin restore elf here", "setblock 0 65 -3 minecraft:stone", "/relics admin restore elf", "setblock 0 65 -3 minecraft:air",
                "/relics admin restore elf", "/relics admin inspect elf", "tp 40 64 40", "/relics admin restore elf here");
        has(printed, "The home pedestal must be bound and available. Use restore here for a ground recovery.", "Elf Relic recovered near 0.5 64.0 0.5.",
                "The home pedestal is blocked or missing. Use restore here for a ground recovery.", "Elf Relic is mounted at the Elf pedestal",
                "Stand near a safe, solid floor to recover the relic.");
    }

    @Test
    void originMapping() {
        // abc has no namespace and king is no choice, so both are refused; tab completion lists
        // the six choices in the order shown.
        has(run("op on", "setblock 0 64 3 " + RELIC_NAMESPACE + "kingdom_pedestal", "/relics admin origin \"x:y\" goblin", "/relics admin origin abc elf",
                "/relics admin origin \"x:y\" king", "tab /relics admin origin \"x:y\" "), "Origin mapping updated for x:y.", "Enter a namespaced Origin ID.",
                "Choose elf, human, goblin, half_elf, none, or default.", "suggestions: [elf, human, goblin, half_elf, none, default]");
        // x:y was just mapped to goblin, so this player reaches the carrying check.
        has(run("origin x:y", "use 0 64 3"), NOT_CARRYING);
        // A human and an elf origin together count as unmapped.
        has(run("origin origins:human digs_dnd_origins:elf", "use 0 64 3"), UNMAPPED);
        // This pair passes, so both origins count toward the same kingdom.
        has(run("origin origins:human digs_dnd_origins:variant_human", "use 0 64 3"), NOT_CARRYING);
        // none unmaps origins:human, and a player with only that origin is refused.
        has(run("/relics admin origin \"origins:human\" none", "origin origins:human", "use 0 64 3"), UNMAPPED);
        // With origins:human unmapped, x:y alone decides the kingdom, goblin.
        has(run("origin origins:human x:y", "use 0 64 3"), NOT_CARRYING);
        // default restores the built-in mapping for origins:human.
        has(run("/relics admin origin \"origins:human\" default", "origin origins:human", "use 0 64 3"), NOT_CARRYING);
        has(run("origins off", "use 0 64 3"), UNMAPPED);
    }

    @Test
    void resetScores() {
        // Forty ticks of scoring, then reset_scores confirm sets Elf back to 0:00:00.
        has(placed("/relics admin start", "tick 40", "/relics admin reset_scores confirm", "/relics"), "All four kingdom scores reset.", "Elf • 0:00:00 • Elf Relic mounted");
    }

    @Test
    void restartKeepsState() {
        // The running state, Elf's 0:00:01, the relic model and the x:y to goblin mapping all
        // survive restart; the goblin player's refusal shows the mapping still applies.
        String printed = placed("/relics admin start", "tick 20", "/relics admin origin \"x:y\" goblin", "restart", "tick 1", "/relics", "render elf",
                "player G", "origin x:y", "setblock 5 64 5 " + RELIC_NAMESPACE + "kingdom_pedestal", "use 5 64 5");
        has(printed, "server restarted", "Four Kingdoms scoring is running.", "Elf • 0:00:01 • Elf Relic mounted", "model " + RELIC_NAMESPACE + "relic/elf",
                "Your kingdom already has a mounted relic.");
    }

    @Test
    void oldWorldsMigrate() {
        // The status call and restart come first so that host.save holds a four_kingdoms_relics
        // entry for the binding below.
        run("/relics", "restart");
        // An older pedestal binding: a world id and, under pos, the long that method_10063 returns
        // for 0, 64, 0, stored as pedestal_elf.
        class_2487 binding = new class_2487();
        binding.method_10582("world", "minecraft:overworld");
        binding.method_10544("pos", new class_2338(0, 64, 0).method_10063());
        host.save.get("four_kingdoms_relics").method_10566("pedestal_elf", binding);
        // After one tick, marker entities named four_kingdoms_relic and four_kingdoms_drop are
        // removed while x stays, and the lodestone at the migrated position is not broken.
        String printed = run("setblock 0 64 0 minecraft:lodestone", "summon four_kingdoms_relic 1 64 1", "summon four_kingdoms_drop 2 64 2", "summon x 3 64 3",
                "tick 1", "break 0 64 0");
        has(printed, "removed: entity.minecraft.marker at 1.00 64.00 1.00", "removed: entity.minecraft.marker at 2.00 64.00 2.00", "not broken");
        lacks(printed, "removed: entity.minecraft.marker at 3.00");
    }
}
