package taltanix.frosthud;

import com.github.thedeathlycow.thermoo.api.temperature.TemperatureAware;
import com.mojang.blaze3d.systems.RenderSystem;

import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_156;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_746;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Shows a five-stage ice crust on the player's health diamond as the body gets colder,
 * reading the temperature scale Thermoo tracks. Each stage appears at its configured
 * threshold; the last one defaults to -0.99, where Frostiful's freeze damage starts.
 * Also draws flames around the diamond while the player is on fire.
 */
public class TaltanixFrostHud implements ClientModInitializer {

    /**
     * Shared with FoodOverlay so both config loaders log under one name.
     */
    static final Logger LOG = LoggerFactory.getLogger("taltanix_frost_hud");

    /** Stage textures are 46x46, the size of the health fill. */
    private static final int SIZE = 46;
    /**
     * Index i holds ice_stage_(i+1), so stage n (1 to 5) draws STAGES[n - 1].
     */
    private static final class_2960[] STAGES = new class_2960[5];

    static {
        for (int i = 0; i < 5; i++) {
            STAGES[i] = new class_2960("taltanix_frost_hud", "textures/gui/ice_stage_" + (i + 1) + ".png");
        }
    }

    /**
     * Only hides the ice; the food overlay and the flames are switched separately.
     */
    private boolean enabled = true;
    /** Top-left of the icon relative to bottom-center, same numbers as the Spiffy HUD layout. */
    private int offsetX = -161;
    private int offsetY = -59;
    /** Thermoo temperature scales (neutral 0, coldest -1) where each stage begins to show.
     *  -0.99 is where Frostiful's freeze damage starts. */
    private float[] thresholds = {-0.20f, -0.40f, -0.60f, -0.80f, -0.99f};

    // current stage and what it is fading to, so stages crossfade when the temperature changes
    private int shownStage = 0;
    private int targetStage = 0;
    private float fade = 1f;
    private FoodOverlay food;

    // fire flipbook (6 frames, 60x67), shown around the diamond while the player is on fire
    private static final int FIRE_FRAMES = 6;
    private static final int FIRE_W = 60;
    private static final int FIRE_H = 67;
    private static final int FIRE_PAD_X = 7;
    private static final int FIRE_PAD_TOP = 16;
    private static final class_2960[] FIRE = new class_2960[FIRE_FRAMES];

    static {
        for (int i = 0; i < FIRE_FRAMES; i++) {
            FIRE[i] = new class_2960("taltanix_frost_hud", "textures/gui/fire_" + i + ".png");
        }
    }
    private boolean fireEnabled = true;
    private float fireAlpha = 0f; // eased in/out, so flames never pop

    /** How far to move RPG Level's ability boxes from their default spot;
     *  positive X = right, positive Y = down. */
    public static int abilityHudOffsetX = 81;
    public static int abilityHudOffsetY = 0;

    @Override
    public void onInitializeClient() {
        loadConfig();
        this.food = new FoodOverlay();
        ClientTickEvents.END_CLIENT_TICK.register(this::tick);
        HudRenderCallback.EVENT.register(this::render);
    }

    /**
     * Returns the highest stage whose threshold the temperature has reached, or 0. With the
     * defaults, -0.5 passes -0.20 and -0.40 and gives stage 2. Every threshold is checked, so
     * out-of-order values still yield the deepest index met, never a count.
     */
    private int stageFor(class_746 player) {
        // the temperature scale only counts for entities that can freeze
        if (player instanceof TemperatureAware aware && aware.thermoo$canFreeze()) {
            float temperature = aware.thermoo$getTemperatureScale();
            int stage = 0;
            for (int i = 0; i < thresholds.length; i++) {
                if (temperature <= thresholds[i]) {
                    stage = i + 1;
                }
            }
            return stage;
        }
        return 0;
    }

    private void tick(class_310 client) {
        // Clearing everything with no player means a new world starts with no leftover ice or
        // flames.
        if (client.field_1724 == null) {
            this.shownStage = 0;
            this.targetStage = 0;
            this.fade = 1f;
            this.fireAlpha = 0f;
            return;
        }
        // ease the fire in and out
        if (client.field_1724.method_5809()) {
            // Flames reach full strength in 4 ticks but take 10 to fade.
            this.fireAlpha = Math.min(1f, this.fireAlpha + 0.25f);
        } else {
            this.fireAlpha = Math.max(0f, this.fireAlpha - 0.1f);
        }
        int want = stageFor(client.field_1724);
        // A new target is only picked once the current fade ends; a third stage requested mid-fade
        // waits until then.
        if (this.fade >= 1f) {
            this.shownStage = this.targetStage;
            if (want != this.shownStage) {
                this.targetStage = want;
                this.fade = 0f; // start fading in over ~0.5s
            }
        } else if (want == this.shownStage) {
            // changed mind mid-fade: return by reversing, from wherever it got to
            int swap = this.shownStage;
            this.shownStage = this.targetStage;
            this.targetStage = swap;
            this.fade = 1f - this.fade;
        }
        if (this.fade < 1f) {
            // 0.1 per tick, so a full crossfade takes 10 ticks.
            this.fade = Math.min(1f, this.fade + 0.1f);
            if (this.fade >= 1f) {
                this.shownStage = this.targetStage;
            }
        }
    }

    private void render(class_332 ctx, float tickDelta) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || client.field_1690.field_1842) {
            return;
        }
        // only while the status bars are drawn
        if (client.field_1761 == null || !client.field_1761.method_2908()) {
            return;
        }
        // Offsets are added to half the width and to the full height, so a negative offsetY moves
        // up from the bottom edge.
        int x = ctx.method_51421() / 2 + this.offsetX;
        int y = ctx.method_51443() + this.offsetY;

        // Drawn before the frost check, so it shows even with enabled off. It turns blending off
        // when done, so blending is set up again below.
        this.food.render(ctx, client, client.field_1724);

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        if (this.enabled && (this.shownStage != 0 || this.targetStage != 0)) {
            // The shallower stage is drawn opaque and the deeper one is faded over it, whichever
            // way the fade runs.
            int lo = Math.min(this.shownStage, this.targetStage);
            int hi = Math.max(this.shownStage, this.targetStage);
            if (lo > 0) {
                draw(ctx, lo, x, y, 1f);
            }
            if (hi > lo) {
                // the deeper stage fades in over whichever stage is showing
                float alpha = this.targetStage > this.shownStage ? this.fade : 1f - this.fade;
                if (alpha > 0f) {
                    draw(ctx, hi, x, y, alpha);
                }
            }
        }
        if (this.fireEnabled && this.fireAlpha > 0f) {
            // Each frame lasts 110 units of method_658, cycling through the 6 textures; 1000 gives
            // 9 % 6 = frame 3.
            int frame = (int) ((class_156.method_658() / 110L) % FIRE_FRAMES);
            RenderSystem.setShaderColor(1f, 1f, 1f, this.fireAlpha);
            ctx.method_25290(FIRE[frame], x - FIRE_PAD_X, y - FIRE_PAD_TOP, 0, 0, FIRE_W, FIRE_H, FIRE_W, FIRE_H);
        }

        // Shader color is global render state; resetting it keeps later HUD drawing untinted.
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
        RenderSystem.disableBlend();
    }

    /**
     * stage must be 1 to 5; loadConfig keeps at most five thresholds, so stageFor never goes
     * higher.
     */
    private static void draw(class_332 ctx, int stage, int x, int y, float alpha) {
        RenderSystem.setShaderColor(1f, 1f, 1f, alpha);
        ctx.method_25290(STAGES[stage - 1], x, y, 0, 0, SIZE, SIZE, SIZE, SIZE);
    }

    private void loadConfig() {
        Path file = FabricLoader.getInstance().getConfigDir().resolve("taltanix_frost_hud.properties");
        Properties props = new Properties();
        try {
            if (Files.exists(file)) {
                try (Reader reader = Files.newBufferedReader(file)) {
                    props.load(reader);
                }
                this.enabled = Boolean.parseBoolean(props.getProperty("enabled", "true").trim());
                // Any text other than "true", ignoring case, disables the flames.
                this.fireEnabled = Boolean.parseBoolean(props.getProperty("showFlamesWhenBurning", "true").trim());
                abilityHudOffsetX = Integer.parseInt(props.getProperty("rpgAbilityHudOffsetX", "81").trim());
                abilityHudOffsetY = Integer.parseInt(props.getProperty("rpgAbilityHudOffsetY", "0").trim());
                // Files missing the newer keys get them filled in and are rewritten. Values still
                // unread here come from the same in-memory props, so they are unaffected.
                if (!props.containsKey("showFlamesWhenBurning") || !props.containsKey("rpgAbilityHudOffsetX")) {
                    props.putIfAbsent("showFlamesWhenBurning", "true");
                    props.putIfAbsent("rpgAbilityHudOffsetX", "81");
                    props.putIfAbsent("rpgAbilityHudOffsetY", "0");
                    try (Writer writer = Files.newBufferedWriter(file)) {
                        props.store(writer, CONFIG_HELP);
                    }
                }
                this.offsetX = Integer.parseInt(props.getProperty("offsetX", "-161").trim());
                this.offsetY = Integer.parseInt(props.getProperty("offsetY", "-59").trim());
                String[] parts = props.getProperty("stageThresholds", "-0.20,-0.40,-0.60,-0.80,-0.99").split(",");
                // Only the first five values count; fewer values mean the deeper stages can never
                // show.
                float[] parsed = new float[Math.min(5, parts.length)];
                for (int i = 0; i < parsed.length; i++) {
                    parsed[i] = Float.parseFloat(parts[i].trim());
                }
                this.thresholds = parsed;
            } else {
                props.setProperty("enabled", "true");
                props.setProperty("showFlamesWhenBurning", "true");
                props.setProperty("offsetX", "-161");
                props.setProperty("offsetY", "-59");
                props.setProperty("stageThresholds", "-0.20,-0.40,-0.60,-0.80,-0.99");
                props.setProperty("rpgAbilityHudOffsetX", "81");
                props.setProperty("rpgAbilityHudOffsetY", "0");
                try (Writer writer = Files.newBufferedWriter(file)) {
                    props.store(writer, CONFIG_HELP);
                }
            }
        } catch (Exception e) {
            LOG.warn("Couldn't read {}, using defaults", file, e);
        }
    }
    private static final String CONFIG_HELP =
            "Taltanix HUD Effects. offsetX/Y = top-left of the 46x46 health fill relative to"
                    + " bottom-center of the screen (same numbers as the Spiffy HUD layout)."
                    + " stageThresholds = Thermoo temperature scale (0 neutral .. -1 coldest)"
                    + " where each of the 5 ice stages appears; Frostiful freeze damage starts"
                    + " at -0.99. showFlamesWhenBurning = flames around the health diamond while"
                    + " on fire. rpgAbilityHudOffsetX/Y = how far to move RPG Level's ability"
                    + " boxes from their default spot (positive X = right, positive Y = down).";

}
