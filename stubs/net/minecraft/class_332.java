package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joml.Vector3f;

/**
 * Stand-in for Minecraft's DrawContext (class_332): records every texture and text drawn, at its
 * place after the matrix stack, with the shader colour's alpha and whether the texture exists in
 * the assets.
 */
public class class_332 {
    public final List<String> draws = new ArrayList<>();
    private final int width;
    private final int height;
    private final class_4587 matrices = new class_4587();

    public class_332(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int method_51421() {
        return width;
    }

    public int method_51443() {
        return height;
    }

    public class_4587 method_51448() {
        return matrices;
    }

    private Vector3f place(int x, int y) {
        return matrices.position().transformPosition(new Vector3f(x, y, 0));
    }

    /**
     * Nothing is rendered here, unlike Minecraft's DrawContext; each call only adds a line to
     * draws, with whether the texture exists and the shader alpha written into that line.
     */
    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        Vector3f at = place(x, y);
        boolean found = class_332.class.getResource("/assets/" + texture.method_12836() + "/" + texture.method_12832()) != null;
        draws.add(String.format(Locale.ROOT, "texture %s at (%.0f, %.0f) uv (%.0f, %.0f) size %dx%d alpha %.2f %s",
                texture, at.x, at.y, u, v, width, height, RenderSystem.getShaderColor()[3], found ? "found" : "MISSING"));
    }

    public int method_51433(class_327 renderer, String text, int x, int y, int color, boolean shadow) {
        Vector3f at = place(x, y);
        draws.add(String.format(Locale.ROOT, "text \"%s\" at (%.1f, %.1f) colour #%06X", text, at.x, at.y, color & 0xFFFFFF));
        return x + renderer.method_1727(text);
    }
}
