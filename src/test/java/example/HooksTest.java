/*
 * Checks the relic renderer, hooks into other mods and the XP pacing rules through host lines and
 * direct Pacer calls. Pacer keeps totals per key, so each test uses its own skill keys.
 */
package example;

import static example.HostLines.has;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import taltanix.statcarry.StatCarry;
import taltanix.xppacing.Pacer;

/** Relic renderer, other mods' hooks and the XP pacing rules. */
class HooksTest {
    /**
     * JUnit builds a new instance for each test, so each test gets a fresh Host.
     */
    final Host host = new Host();

    @BeforeAll
    static void clear() throws Exception {
        // Clears every config file once, so all tests here run on defaults.
        HostLines.config();
    }

    String run(String... lines) {
        return HostLines.run(host, lines);
    }

    @Test
    void relicRenderer() {
        // Places the elf relic on a pedestal, puts lava near it, and renders before ticks, after
        // ticks and after a restore.
        String printed = run("op on", "setblock 0 64 -3 " + HostLines.RELIC_NAMESPACE + "kingdom_pedestal", "look 0 64 -3", "/relics admin place elf",
                "setblock 0 65 -5 minecraft:lava", "render elf", "tick 10", "render elf", "/relics admin restore elf here", "render elf");
        has(printed, "model four_kingdoms_relics:relic/elf at height 0.560 turned 0.0 degrees, block light 13",
                "at height 0.620 turned 14.0 degrees", "at height 0.500 turned 24.0 degrees, block light 10\nname tag Elf Relic");
        // The name tag is drawn only in the render after the restore.
        assertEquals(1, printed.split("name tag").length - 1, printed);
    }

    @Test
    void abilityHudBackpackAndCosmetica() {
        has(run("abilityhud"), "text \"[Dash]\" at (91.0, 230.0)", "matrix stack back to its base: true");
        // Rows of the matrix after the backpack handlers: a 0.75 scale with a translation in the
        // last column.
        has(run("backpack"), " 7.500E-1  0.000E+0  0.000E+0  0.000E+0\n 0.000E+0  7.500E-1  0.000E+0  1.719E-1\n 0.000E+0  0.000E+0  7.500E-1  4.688E-2");
        // The names differ only in the last part, so only the named overlay mixin is cancelled.
        has(run("mixins cc.cosmetica.core.mixin.nametags.PlayerTabOverlayMixin cc.cosmetica.core.mixin.nametags.Other"),
                "PlayerTabOverlayMixin: cancelled", "Other: applied");
    }

    @Test
    void statCarry() {
        has(run("capacity"), "carry capacity 80000.0 grams (base 80000.0, providers [taltanix_stat_carry:stat_points])");
        // 95930 = 80000 + 3 × 5310 from strength 2 and agility 1; luck −3 does not lower the
        // capacity.
        has(run("points strength=2 agility=1 luck=-3", "capacity"), "carry capacity 95930.0 grams");
        // A null player gets no bonus.
        assertEquals(0f, StatCarry.bonus(null, 5310f));
    }

    @Test
    void xpPacing() {
        // Mining: 13000 passes whole from a total of 0; the next awards are halved past 12000
        // until 11000 lifts the total past 24000, then quartered; farming starts its own total.
        String printed = run("xp mining 13000", "xp mining 100", "xp mining 100", "xp mining 11000", "xp mining 100", "xp mining 100", "xp farming 100");
        has(printed, "awardXp gets 13000.0\nawardXp gets 50.0\n[Steve] chat: §a\"Easy there,\" Nib says.", "gets 50.0\nawardXp gets 5500.0\nawardXp gets 25.0\n"
                + "[Steve] chat: §a\"Enough,\" Nib says", "awardXp gets 25.0\nawardXp gets 100.0\n");
        // The "Easy" notice appears once, on the first halved award.
        assertEquals(1, printed.split("Easy").length - 1, printed);
    }

    @Test
    void pacerBands() {
        // Arguments are the skill key, the amount and a clock value; the result is the paid amount
        // and a notice level.
        assertEquals(new Pacer.Result(10, 0), Pacer.apply("b", 10, 0));
        // Brings "b" to exactly 12000, so the next award is halved.
        Pacer.apply("b", 11_990, 0);
        assertEquals(new Pacer.Result(50, 1), Pacer.apply("b", 100, 0));
        Pacer.apply("b", 11_900, 0);
        assertEquals(new Pacer.Result(25, 2), Pacer.apply("b", 100, 0));
        // Negative amounts are paid as given and raise no notice.
        assertEquals(new Pacer.Result(-5, 0), Pacer.apply("b", -5, 0));
        Pacer.apply("c", 30_000, 0);
        // 30000 passes 24000 at once, so 10 × 0.25 = 2.5 and the notice jumps straight to level 2.
        assertEquals(new Pacer.Result(2.5, 2), Pacer.apply("c", 10, 0));
    }

    @Test
    void pacerWindowAndRearm() {
        Pacer.apply("e", 13_000, 0);
        // One clock unit before 3,600,000 the total still counts.
        assertEquals(new Pacer.Result(50, 1), Pacer.apply("e", 100, 3_599_999));
        assertEquals(new Pacer.Result(50, 0), Pacer.apply("e", 100, 3_599_999));
        // At 3,600,000 the window has passed, so the full amount is paid.
        assertEquals(new Pacer.Result(100, 0), Pacer.apply("e", 100, 3_600_000));
        Pacer.apply("e", 13_000, 3_600_000);
        // A new window sends the level 1 notice again.
        assertEquals(new Pacer.Result(50, 1), Pacer.apply("e", 100, 3_600_001));
        Pacer.apply("f", 13_000, 0);
        assertEquals(new Pacer.Result(100, 0), Pacer.apply("f", 100, 36_000_000_000L));
    }
}
