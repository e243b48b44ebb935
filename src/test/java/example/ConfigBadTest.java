package example;

import static example.T.has;
import static example.T.lacks;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** A bad config value is logged and the defaults are kept. */
class ConfigBadTest {
    static final ByteArrayOutputStream ERR = new ByteArrayOutputStream();

    @BeforeAll
    static void write() throws Exception {
        T.config("frost_hud", "offsetX=abc\nstageThresholds=-0.1\nshowFlamesWhenBurning=true\nrpgAbilityHudOffsetX=81\n", "food_hud", "offsetX=zz\n",
                "stat_carry", "gramsPerStatPoint=lots\n", "xp_pacing", "xpPerHourPerSkillBeforeSlowdown=oops\n");
        System.setErr(new PrintStream(ERR, true));
    }

    @AfterAll
    static void clear() throws Exception {
        T.config();
    }

    @Test
    void keepsDefaults() {
        Host h = new Host();
        String o = T.run(h, "temp -0.1", "tick 20", "hud");
        lacks(o, "ice_stage");
        has(o, "saturation.png at (355, 246)");
        has(T.run(h, "temp -0.5", "tick 20", "hud", "points strength=2 agility=1", "capacity", "xp a 13000", "xp a 100"), "ice_stage_2.png at (79, 211)",
                "carry capacity 95930.0", "awardXp gets 50.0");
        String err = ERR.toString();
        assertEquals(2, err.split("Couldn't read").length - 1, err);
        has(err, "[Taltanix Stat Carry] Could not read config, using 5310", "[Taltanix XP Pacing] Could not read config, using defaults");
    }
}
