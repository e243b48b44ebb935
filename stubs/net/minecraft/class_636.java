package net.minecraft;

/** Stand-in for Minecraft's ClientPlayerInteractionManager (class_636): the client's game mode. */
public class class_636 {
    private final class_1657 player;

    public class_636(class_1657 player) {
        this.player = player;
    }

    /** hasStatusBars: health and food are drawn in survival, not in creative or spectator. */
    public boolean method_2908() {
        return !player.method_7337() && !player.method_7325();
    }
}
