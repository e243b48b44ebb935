/*
 * Checks the frost, flame and food HUD drawing by running lines and then "hud" on one Host per
 * test. Each test first resets temperature and fire and ticks 20 times, so fades from earlier
 * lines are done. Positions come from a 480 × 270 context and default config values.
 */
package example;

import static example.HostLines.has;
import static example.HostLines.lacks;
import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.class_310;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Frost, flame and food HUD drawn through the host. */
class HudTest {
    static final String ICE_STAGE_TEXTURE = "texture taltanix_frost_hud:textures/gui/ice_stage_";
    /**
     * (79, 211) is 480/2 − 161 and 270 − 59 from the default offsets.
     */
    static final String ICE_STAGE_DRAWN_AT = ".png at (79, 211) uv (0, 0) size 46x46 alpha ";
    final Host host = new Host();

    @BeforeAll
    static void clear() throws Exception {
        HostLines.config();
    }

    String run(String... lines) {
        return HostLines.run(host, lines);
    }

    String hud(String... lines) {
        run(lines);
        return host.run("hud");
    }

    @Test
    void iceAndFlames() {
        run("temp 0", "fire off", "tick 20");
        // −0.5 passes the −0.20 and −0.40 thresholds but not −0.60, giving stage 2.
        has(hud("temp -0.5", "tick 10"), ICE_STAGE_TEXTURE + 2 + ICE_STAGE_DRAWN_AT + "1.00 found");
        // Flames fade in 0.25 a tick, so 2 ticks give 0.50 and 2 more give 1.00.
        has(hud("fire on", "tick 2"), "texture taltanix_frost_hud:textures/gui/fire_", ".png at (72, 195) uv (0, 0) size 60x67 alpha 0.50 found");
        has(hud("tick 2"), "size 60x67 alpha 1.00");
        // Flames fade out 0.10 a tick: 1.00 − 3 × 0.10 = 0.70.
        has(hud("fire off", "tick 3"), "size 60x67 alpha 0.70");
        class_310.method_1551().field_1690.field_1842 = true;
        // With class_310.method_1551().field_1690.field_1842 set, nothing is drawn.
        assertEquals("", hud());
        class_310.method_1551().field_1690.field_1842 = false;
        assertEquals("", hud("gamemode creative"));
    }

    @Test
    void stageThresholdsAndCrossfadeReversal() {
        run("temp 0", "fire off", "tick 20");
        // Thresholds are inclusive: −0.19 draws nothing and −0.2 gives stage 1.
        lacks(hud("temp -0.19", "tick 20"), ICE_STAGE_TEXTURE);
        has(hud("temp -0.2", "tick 20"), ICE_STAGE_TEXTURE + 1 + ICE_STAGE_DRAWN_AT + "1.00");
        has(hud("temp -0.98", "tick 20"), ICE_STAGE_TEXTURE + 4 + ICE_STAGE_DRAWN_AT + "1.00");
        has(hud("temp -0.99", "tick 20"), ICE_STAGE_TEXTURE + 5 + ICE_STAGE_DRAWN_AT + "1.00");
        // After switching to stage 1, stage 2 fades at 0.10 a tick: 1.00 − 4 × 0.10 = 0.60.
        has(hud("temp -0.5", "tick 20", "temp -0.2", "tick 4"), ICE_STAGE_TEXTURE + 1 + ICE_STAGE_DRAWN_AT + "1.00", ICE_STAGE_TEXTURE + 2 + ICE_STAGE_DRAWN_AT + "0.60");
        // Going back resumes from the current 0.60 rather than restarting, giving 0.70 after one
        // tick.
        has(hud("temp -0.5", "tick 1"), ICE_STAGE_TEXTURE + 2 + ICE_STAGE_DRAWN_AT + "0.70");
    }

    @Test
    void saturationAndFoodPreview() {
        run("temp 0", "fire off", "tick 20");
        has(hud(), "saturation.png at (355, 246) uv (0, 35) size 46x11 alpha 1.00");
        // Holding bread while hunger is below full adds the preview and its "+5" text and changes
        // the saturation bar's size.
        has(hud("food 10 5", "hold minecraft:bread"), "food_preview.png at (355, 223) uv (0, 12) size 46x11", "saturation.png at (355, 232) uv (0, 21) size 46x14",
                "text \"+5\"");
        // At food level 20 no preview is drawn.
        lacks(hud("food 20 5"), "food_preview", "size 46x14");
        String printed = hud("hold minecraft:golden_apple");
        has(printed, "saturation.png at (355, 224) uv (0, 13) size 46x22");
        lacks(printed, "food_preview", "text \"");
        has(hud("hold nothing", "food 20 25"), "saturation.png at (355, 211) uv (0, 0) size 46x46 alpha 1.00");
        // With food 20 and saturation 0, nothing is drawn at all.
        assertEquals("", hud("food 20 0"));
    }
}
