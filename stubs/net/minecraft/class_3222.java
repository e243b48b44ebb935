package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

/**
 * Stand-in for Minecraft's ServerPlayerEntity (class_3222). Messages it is sent are kept in
 * inbox and the boss bars it sees in bossBars, which the host prints; the block it looks at is set by the host.
 */
public class class_3222 extends class_1657 {
    public final List<String> inbox = new ArrayList<>();
    /** The boss bars this player is shown. */
    public final List<class_1259> bossBars = new ArrayList<>();
    private final MinecraftServer server;
    private int permissionLevel;
    private class_2338 lookingAt;

    public class_3222(MinecraftServer server, class_3218 world, String name) {
        super(world, name);
        this.server = server;
    }

    public class_3218 method_51469() {
        return (class_3218) method_37908();
    }

    @Override
    public void method_7353(class_2561 message, boolean overlay) {
        inbox.add((overlay ? "action bar: " : "chat: ") + message.getString());
    }

    public class_2168 method_5671() {
        return new class_2168(server, this, permissionLevel);
    }

    public boolean method_5687(int level) {
        return permissionLevel >= level;
    }

    public void setPermissionLevel(int level) {
        permissionLevel = level;
    }

    public boolean method_7336(class_1934 mode) {
        boolean changed = gameMode != mode;
        gameMode = mode;
        return changed;
    }

    public void lookAt(class_2338 pos) {
        lookingAt = pos;
    }

    /** raycast: the block the player looks at, when it is not air and within reach of the eyes. */
    public class_239 method_5745(double maxDistance, float tickDelta, boolean includeFluids) {
        class_243 eyes = method_19538().method_1031(0, 1.62, 0);
        boolean hit = lookingAt != null && !method_37908().method_22347(lookingAt)
                && class_243.method_24955(lookingAt).method_1031(0, 0.5, 0).method_1025(eyes) <= maxDistance * maxDistance;
        return new class_3965(lookingAt, class_2350.field_11036, !hit);
    }
}
