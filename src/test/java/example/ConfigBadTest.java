/*
 * Checks that unreadable config values are reported on standard error and that the defaults are
 * used in their place. write() stores four files with one bad value each and points standard error
 * at a buffer. The test then compares HUD, carry capacity and XP pacing output with the default
 * behaviour.
 */
package example;

import static example.HostLines.has;
import static example.HostLines.lacks;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** A bad config value is logged and the defaults are kept. */
class ConfigBadTest {
    /**
     * Holds everything written to standard error once write() has redirected it.
     */
    static final ByteArrayOutputStream ERROR_OUTPUT = new ByteArrayOutputStream();

    @BeforeAll
    static void write() throws Exception {
        // Every file has one unreadable value; frost_hud also carries readable ones.
        HostLines.config("frost_hud", "offsetX=abc\nstageThresholds=-0.1\nshowFlamesWhenBurning=true\nrpgAbilityHudOffsetX=81\n", "food_hud", "offsetX=zz\n",
                "stat_carry", "gramsPerStatPoint=lots\n", "xp_pacing", "xpPerHourPerSkillBeforeSlowdown=oops\n");
        System.setErr(new PrintStream(ERROR_OUTPUT, true));
    }

    @AfterAll
    static void clear() throws Exception {
        HostLines.config();
    }

    @Test
    void keepsDefaults() {
        Host host = new Host();
        // −0.1 stays above the default first threshold of −0.20, so no ice stage shows, and the
        // readable stageThresholds=−0.1 was not applied either.
        String printed = HostLines.run(host, "temp -0.1", "tick 20", "hud");
        lacks(printed, "ice_stage");
        has(printed, "saturation.png at (355, 246)");
        // 95930 = 80000 + 3 × 5310, and 50.0 is 100 halved once the default 12000 budget is spent.
        has(HostLines.run(host, "temp -0.5", "tick 20", "hud", "points strength=2 agility=1", "capacity", "xp a 13000", "xp a 100"), "ice_stage_2.png at (79, 211)",
                "carry capacity 95930.0", "awardXp gets 50.0");
        String errors = ERROR_OUTPUT.toString();
        // One more split piece than matches, so this counts exactly two "Couldn't read" lines;
        // stat carry and XP pacing report in other words.
        assertEquals(2, errors.split("Couldn't read").length - 1, errors);
        has(errors, "[Taltanix Stat Carry] Could not read config, using 5310", "[Taltanix XP Pacing] Could not read config, using defaults");
    }
}
