package net.minecraft;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/** Stand-in for Minecraft's Entity (class_1297). */
public abstract class class_1297 {
    protected final class_2945 field_6011 = new class_2945();
    public int field_6012;
    private final class_1299<?> type;
    private final class_1937 world;
    private UUID uuid = UUID.randomUUID();
    private final Set<String> commandTags = new HashSet<>();
    private class_243 pos = new class_243(0, 0, 0);
    private class_2561 customName;
    private boolean customNameVisible;
    private boolean glowing;
    private boolean invulnerable;
    private boolean onGround;
    private boolean removed;
    private boolean onFire;

    protected class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        method_5693();
    }

    protected abstract void method_5693();

    protected abstract void method_5749(class_2487 nbt);

    protected abstract void method_5652(class_2487 nbt);

    /** tick: one game tick of age. */
    public void method_5773() {
        // Only age advances here; Minecraft's tick also handles fire, water and portals.
        field_6012++;
    }

    public class_1299<?> method_5864() {
        return type;
    }

    public class_1937 method_37908() {
        return world;
    }

    public UUID method_5667() {
        return uuid;
    }

    public void method_5826(UUID uuid) {
        this.uuid = uuid;
    }

    public class_2561 method_5477() {
        return customName != null ? customName : type.method_5897();
    }

    public Set<String> method_5752() {
        return commandTags;
    }

    public class_243 method_19538() {
        return pos;
    }

    public void method_33574(class_243 pos) {
        this.pos = pos;
    }

    public class_2338 method_24515() {
        return class_2338.method_49638(pos);
    }

    public double method_5858(class_1297 other) {
        return pos.method_1025(other.pos);
    }

    public boolean method_24828() {
        return onGround;
    }

    /**
     * move: applies the offset; a fall stops on the top of the highest block below that has
     * collision, which sets onGround.
     */
    public void method_5784(class_1313 type, class_243 offset) {
        // The movement type is ignored and only a floor below the target is sought, so rising and
        // sideways moves pass through blocks, unlike Minecraft's box collision.
        class_243 target = pos.method_1031(offset.field_1352, offset.field_1351, offset.field_1350);
        double y = target.field_1351;
        onGround = false;
        for (int by = (int) Math.floor(pos.field_1351); by >= Math.floor(target.field_1351) - 1; by--) {
            class_2338 block = class_2338.method_49638(new class_243(target.field_1352, by, target.field_1350));
            double top = by + world.method_8320(block).method_26220(world, block).top();
            if (top >= by && top <= pos.field_1351 + 1.0E-7 && top >= target.field_1351) {
                y = top;
                onGround = true;
                break;
            }
        }
        pos = new class_243(target.field_1352, y, target.field_1350);
    }

    public void method_5665(class_2561 name) {
        customName = name;
    }

    public class_2561 method_5797() {
        return customName;
    }

    public void method_5880(boolean visible) {
        customNameVisible = visible;
    }

    public boolean method_5807() {
        return customNameVisible;
    }

    public void method_5834(boolean glowing) {
        this.glowing = glowing;
    }

    public void method_5684(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    public boolean method_5809() {
        return onFire;
    }

    /** setOnFireFor: seconds &gt; 0 sets the entity burning, 0 puts it out. */
    public void method_5639(int seconds) {
        // No burn time is kept, so the fire never burns out on its own as Minecraft's does.
        onFire = seconds > 0;
    }

    public boolean method_5863() {
        return false;
    }

    /**
     * The amount is ignored and health never drops; Minecraft's base Entity returns false here.
     */
    public boolean method_5643(class_1282 source, float amount) {
        return !invulnerable;
    }

    public void method_31472() {
        removed = true;
        if (world instanceof class_3218 serverWorld) serverWorld.remove(this);
    }

    public boolean method_31481() {
        return removed;
    }

    @Override
    public String toString() {
        return method_5477().getString() + " at " + pos + (glowing ? " (glowing)" : "");
    }
}
