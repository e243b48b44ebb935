/*
 * Checks that custom values in present config files change HUD layout, carry capacity and XP
 * pacing. write() stores the four files with custom values before a Host starts. The test reads
 * the files back, then compares drawn positions and printed numbers with those values.
 */
package example;

import static example.HostLines.has;
import static example.HostLines.lacks;
import static example.HostLines.read;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Present config files are read, "enabled" with a trailing space included; a frost HUD file
 * missing newer keys is filled in.
 */
class ConfigCustomTest {
    @BeforeAll
    static void write() throws Exception {
        HostLines.config("frost_hud", "enabled=true \noffsetX=-100\nstageThresholds=-0.1\nshowFlamesWhenBurning=false\nrpgAbilityHudOffsetY=5\n",
                "food_hud", "showSaturation=false\noffsetX=0\n", "stat_carry", "gramsPerStatPoint=1000\n",
                "xp_pacing", "enabled=true \nxpPerHourPerSkillBeforeSlowdown=100\nslowdownMultiplier=0.1\n");
    }

    @AfterAll
    static void clear() throws Exception {
        HostLines.config();
    }

    @Test
    void readsFiles() throws Exception {
        Host host = new Host();
        // rpgAbilityHudOffsetX was missing and comes back with its default of 81, while the given
        // values stay.
        has(read("frost_hud"), "rpgAbilityHudOffsetX=81", "rpgAbilityHudOffsetY=5", "showFlamesWhenBurning=false", "offsetX=-100");
        // food_hud is not filled in with the missing showFoodPreview.
        lacks(read("food_hud"), "showFoodPreview");
        String printed = HostLines.run(host, "temp -0.9", "fire on", "food 10 5", "hold minecraft:bread", "tick 20", "hud");
        // 140 = 79 + 61, since offsetX moved from −161 to −100; 240 is 480/2 with offsetX 0.
        has(printed, "ice_stage_1.png at (140, 211)", "food_preview.png at (240, 223)");
        // A single threshold allows only stage 1, and the flame and saturation options are off.
        lacks(printed, "ice_stage_2", "fire_", "saturation");
        // 235 = 230 + 5 from rpgAbilityHudOffsetY; 82000 = 80000 + 2 × 1000; 10.0 is 100 × 0.1
        // once the budget of 100 is spent.
        has(HostLines.run(host, "abilityhud", "points strength=2", "capacity", "xp a 100", "xp a 100"), "(91.0, 235.0)", "carry capacity 82000.0",
                "awardXp gets 100.0\nawardXp gets 10.0\n[Steve] chat: §a\"Easy");
    }
}
