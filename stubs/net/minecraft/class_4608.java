package net.minecraft;

/** Stand-in for Minecraft's OverlayTexture (class_4608). */
public final class class_4608 {
    /** DEFAULT_UV: no hurt tint, no white flash (u 0, v 10 packed). */
    public static final int field_21444 = 10 << 16;
}
