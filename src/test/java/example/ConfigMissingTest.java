/*
 * Checks that each of the four config files is written with its default values when absent. A
 * fresh Host runs one XP line and one capacity line before the files are read back.
 */
package example;

import static example.HostLines.has;
import static example.HostLines.read;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Missing config files are written with their defaults. */
class ConfigMissingTest {
    @BeforeAll
    static void clear() throws Exception {
        HostLines.config();
    }

    @Test
    void writesDefaults() throws Exception {
        // The xp and capacity lines run the XP pacing and stat carry code before the files are
        // read.
        HostLines.run(new Host(), "xp mining 1", "capacity");
        has(read("frost_hud"), "enabled=true", "showFlamesWhenBurning=true", "offsetX=-161", "offsetY=-59", "stageThresholds=-0.20,-0.40,-0.60,-0.80,-0.99",
                "rpgAbilityHudOffsetX=81", "rpgAbilityHudOffsetY=0");
        has(read("food_hud"), "showSaturation=true", "showFoodPreview=true", "offsetX=115", "offsetY=-59");
        has(read("stat_carry"), "gramsPerStatPoint=5310");
        has(read("xp_pacing"), "enabled=true", "xpPerHourPerSkillBeforeSlowdown=12000", "xpPerHourPerSkillBeforeHeavySlowdown=24000", "slowdownMultiplier=0.5",
                "heavySlowdownMultiplier=0.25");
    }
}
