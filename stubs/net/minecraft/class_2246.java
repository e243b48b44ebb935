package net.minecraft;

/** Stand-in for Minecraft's Blocks (class_2246): the vanilla blocks that the mods and the host name. */
public final class class_2246 {
    public static final class_2248 field_10124 = register("air", settings().method_9634());
    public static final class_2248 field_10340 = register("stone", settings());
    public static final class_2248 field_10382 = register("water", settings().method_51177());
    public static final class_2248 field_10164 = register("lava", settings().method_51177().method_9631(15));
    public static final class_2248 field_23261 = register("lodestone", settings());
    public static final class_2248 field_10036 = register("fire", settings().method_9634().method_9631(15));
    public static final class_2248 field_22089 = register("soul_fire", settings().method_9634().method_9631(10));
    public static final class_2248 field_10029 = register("cactus", settings());
    public static final class_2248 field_10092 = register("magma_block", settings().method_9631(3));
    public static final class_2248 field_27879 = register("powder_snow", settings().method_9634());
    /**
     * Campfires here always give light 15 (10 for the soul one), since each block has one state;
     * in Minecraft they give light only while lit.
     */
    public static final class_2248 field_17350 = register("campfire", settings().method_9631(15));
    public static final class_2248 field_23860 = register("soul_campfire", settings().method_9631(10));
    public static final class_2248 field_10316 = register("nether_portal", settings().method_9634().method_9631(11));
    public static final class_2248 field_10027 = register("end_portal", settings().method_9634().method_9631(15));
    public static final class_2248 field_10613 = register("end_gateway", settings().method_9634().method_9631(15));

    private static class_4970.class_2251 settings() {
        return class_4970.class_2251.method_9637();
    }

    private static class_2248 register(String path, class_4970.class_2251 settings) {
        return class_2378.method_10230(class_7923.field_41175, new class_2960("minecraft", path), new class_2248(settings));
    }
}
