package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** Stand-in for Minecraft's ServerBossBar (class_3213): a boss bar and the players who see it. */
public class class_3213 extends class_1259 {
    private final List<class_3222> players = new ArrayList<>();

    public class_3213(class_2561 name, class_1259.class_1260 color, class_1259.class_1261 style) {
        // Color and style are dropped here; Minecraft's boss bar keeps both.
        super(name);
    }

    public void method_14088(class_3222 player) {
        if (!players.contains(player)) players.add(player);
        if (!player.bossBars.contains(this)) player.bossBars.add(this);
    }

    public void method_14089(class_3222 player) {
        players.remove(player);
        player.bossBars.remove(this);
    }

    public void method_14094() {
        players.forEach(player -> player.bossBars.remove(this));
        players.clear();
    }

    public Collection<class_3222> method_14092() {
        return Collections.unmodifiableList(players);
    }
}
