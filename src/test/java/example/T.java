package example;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

/** Runs host lines and checks what they print. */
final class T {
    static final String P = "four_kingdoms_relics:";
    static final String[] PLACE = {"op on", "setblock 0 64 -3 " + P + "kingdom_pedestal", "look 0 64 -3", "/relics admin place elf",
            "setblock 3 64 0 " + P + "human_pedestal", "look 3 64 0", "/relics admin place human", "setblock -3 64 0 " + P + "goblin_pedestal",
            "look -3 64 0", "/relics admin place goblin", "setblock 0 64 3 " + P + "kingdom_pedestal", "look 0 64 3", "/relics admin place half_elf"};

    static String run(Host h, String... lines) {
        StringBuilder b = new StringBuilder();
        for (String l : lines) b.append(h.run(l));
        return b.toString();
    }

    static void has(String out, String... parts) {
        for (String p : parts) assertTrue(out.contains(p), p + "\n" + out);
    }

    static void lacks(String out, String... parts) {
        for (String p : parts) assertFalse(out.contains(p), p + "\n" + out);
    }

    static Path cfg(String name) {
        return Path.of("config", "taltanix_" + name + ".properties");
    }

    static String read(String name) throws Exception {
        return Files.readString(cfg(name));
    }

    static void config(String... nameText) throws Exception {
        Files.createDirectories(Path.of("config"));
        for (String n : new String[]{"frost_hud", "food_hud", "stat_carry", "xp_pacing"}) Files.deleteIfExists(cfg(n));
        for (int i = 0; i < nameText.length; i += 2) Files.writeString(cfg(nameText[i]), nameText[i + 1]);
    }
}
