package taltanix.frosthud;

import com.mojang.blaze3d.systems.RenderSystem;

import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_156;
import net.minecraft.class_1702;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4174;
import net.minecraft.class_746;

/**
 * Draws the player's saturation as a band over the food fill and, while a food is held,
 * pulses the hunger and saturation it would restore.
 */
final class FoodOverlay {

    private static final int SIZE = 46;
    /**
     * Texture shares the 46x46 layout of the food fill; band copies the same rows it covers on
     * screen.
     */
    private static final class_2960 SATURATION = new class_2960("taltanix_frost_hud", "textures/gui/saturation.png");
    /** Drawn over the empty part of the food fill, up to what the held food would bring it to. */
    private static final class_2960 PREVIEW = new class_2960("taltanix_frost_hud", "textures/gui/food_preview.png");

    private boolean showSaturation = true;
    private boolean showFoodPreview = true;
    /** Same numbers as the food fill in Spiffy HUD's layout: top-left relative to
     *  bottom-center. */
    private int offsetX = 115;
    private int offsetY = -59;

    FoodOverlay() {
        loadConfig();
    }

    void render(class_332 ctx, class_310 client, class_746 player) {
        class_1702 hungerManager = player.method_7344();
        int food = hungerManager.method_7586();
        float sat = hungerManager.method_7589();
        int x = ctx.method_51421() / 2 + this.offsetX;
        int y = ctx.method_51443() + this.offsetY;

        // food held in either hand, previewed when it could be eaten now
        class_4174 held = this.showFoodPreview ? heldFood(player) : null;

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        // Preview appears only when the food can be eaten now: hunger below 20, or the item's
        // method_19233 allows it.
        if (held != null && (food < 20 || held.method_19233())) {
            int newFood = Math.min(20, food + held.method_19230());
            // Alpha swings between 0.10 and 0.80.
            float pulse = 0.45f + 0.35f * (float) Math.sin(class_156.method_658() / 180.0);
            if (newFood > food) {
                band(ctx, PREVIEW, x, y, food, newFood, pulse);
            }
            // saturation the food would add: food points x the item's ratio x 2, capped by
            // the new hunger total. drawn only as growth over what's already there.
            float newSat = Math.min(newFood, sat + held.method_19230() * held.method_19231() * 2f);
            if (this.showSaturation && newSat > sat) {
                band(ctx, SATURATION, x, y, sat, newSat, pulse * 0.8f);
            }
            RenderSystem.setShaderColor(1f, 1f, 1f, 1f);

            // the hunger gain as text; nothing when zero
            int gain = newFood - food;
            if (gain > 0) {
                String text = "+" + gain;
                ctx.method_51448().method_22903();
                // centered under the food fill
                ctx.method_51448().method_46416(x + 23f, y + 29, 0f);
                // Text is scaled after translating, so the -width/2 shift centers it in scaled
                // units.
                ctx.method_51448().method_22905(0.7f, 0.7f, 1f);
                ctx.method_51433(client.field_1772, text, -client.field_1772.method_1727(text) / 2, 0, 0x7CFF6B, true);
                ctx.method_51448().method_22909();
            }
        }
        // current saturation at full opacity
        if (this.showSaturation && sat > 0f) {
            // Drawn after the preview, which starts at sat, so the two bands never overlap.
            band(ctx, SATURATION, x, y, 0f, sat, 1f);
        }
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
        RenderSystem.disableBlend();
    }

    /** Draws the slice of a fill texture between two hunger values. The fill rises from the
     *  bottom; the bar is 46 pixels tall for a 20-point scale. */
    private static void band(class_332 ctx, class_2960 texture, int x, int y, float from, float to, float alpha) {
        // From 10 to 15: bottom = 46 - 23 = 23, top = 46 - 34 = 12, so rows 12 to 22 are drawn.
        // Values above 20 are clamped to the full bar.
        int bottom = SIZE - (int) (SIZE * Math.min(20f, from) / 20f); // y of the from edge
        int top = SIZE - (int) (SIZE * Math.min(20f, to) / 20f);     // y of the to edge
        // Empty or reversed ranges (from >= to) draw nothing.
        if (bottom <= top) {
            return;
        }
        RenderSystem.setShaderColor(1f, 1f, 1f, alpha);
        ctx.method_25290(texture, x, y + top, 0, top, SIZE, bottom - top, SIZE, SIZE);
    }

    /** The food component of the first food item in the main or off hand, or null. */
    private static class_4174 heldFood(class_746 player) {
        // Main hand is checked first, so its food wins over the off hand.
        for (class_1799 stack : new class_1799[]{player.method_6047(), player.method_6079()}) {
            if (!stack.method_7960() && stack.method_7909().method_19263() && stack.method_7909().method_19264() != null) {
                return stack.method_7909().method_19264();
            }
        }
        return null;
    }

    /**
     * Kept in its own file and never back-filled; only a missing file gets the defaults written.
     */
    private void loadConfig() {
        Path file = FabricLoader.getInstance()
                .getConfigDir().resolve("taltanix_food_hud.properties");
        Properties props = new Properties();
        try {
            if (Files.exists(file)) {
                try (Reader reader = Files.newBufferedReader(file)) { props.load(reader); }
                this.showSaturation = Boolean.parseBoolean(props.getProperty("showSaturation", "true").trim());
                this.showFoodPreview = Boolean.parseBoolean(props.getProperty("showFoodPreview", "true").trim());
                this.offsetX = Integer.parseInt(props.getProperty("offsetX", "115").trim());
                this.offsetY = Integer.parseInt(props.getProperty("offsetY", "-59").trim());
            } else {
                props.setProperty("showSaturation", "true");
                props.setProperty("showFoodPreview", "true");
                props.setProperty("offsetX", "115");
                props.setProperty("offsetY", "-59");
                try (Writer writer = Files.newBufferedWriter(file)) {
                    props.store(writer, "Taltanix food HUD. showSaturation = gold hatching for"
                            + " saturation; showFoodPreview = pulse the hunger a held food would"
                            + " restore. offsetX/Y = top-left of the 46x46 food fill relative to"
                            + " bottom-center of the screen (same numbers as the food fill in the"
                            + " Spiffy HUD layout).");
                }
            }
        } catch (Exception e) {
            TaltanixFrostHud.LOG.warn("Couldn't read {}, using defaults", file, e);
        }
    }
}
