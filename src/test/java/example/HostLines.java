/*
 * Shared helpers for the host tests: run lines through a Host and join their output, check that
 * output for text, and set up the config files a Host will read. Config files are fixed at four
 * names under the "config" directory, and config() always deletes all four before writing any.
 */
package example;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

/** Runs host lines and checks what they print. */
final class HostLines {
    static final String RELIC_NAMESPACE = "four_kingdoms_relics:";
    /**
     * Puts one pedestal at distance 3 in each direction and looks at it before each place command.
     */
    static final String[] PLACE = {"op on", "setblock 0 64 -3 " + RELIC_NAMESPACE + "kingdom_pedestal", "look 0 64 -3", "/relics admin place elf",
            "setblock 3 64 0 " + RELIC_NAMESPACE + "human_pedestal", "look 3 64 0", "/relics admin place human",
            "setblock -3 64 0 " + RELIC_NAMESPACE + "goblin_pedestal", "look -3 64 0", "/relics admin place goblin",
            "setblock 0 64 3 " + RELIC_NAMESPACE + "kingdom_pedestal", "look 0 64 3", "/relics admin place half_elf"};

    static String run(Host host, String... lines) {
        StringBuilder printed = new StringBuilder();
        for (String line : lines) printed.append(host.run(line));
        return printed.toString();
    }

    static void has(String out, String... parts) {
        // On failure, the message shows the missing text followed by the whole output.
        for (String part : parts) assertTrue(out.contains(part), part + "\n" + out);
    }

    static void lacks(String out, String... parts) {
        for (String part : parts) assertFalse(out.contains(part), part + "\n" + out);
    }

    static Path configFile(String name) {
        // E.g. "food_hud" gives config/taltanix_food_hud.properties.
        return Path.of("config", "taltanix_" + name + ".properties");
    }

    static String read(String name) throws Exception {
        return Files.readString(configFile(name));
    }

    /**
     * Arguments come in name, text pairs; with none, all four files are just deleted, and an odd
     * count throws.
     */
    static void config(String... nameText) throws Exception {
        Files.createDirectories(Path.of("config"));
        for (String name : new String[]{"frost_hud", "food_hud", "stat_carry", "xp_pacing"}) Files.deleteIfExists(configFile(name));
        for (int i = 0; i < nameText.length; i += 2) Files.writeString(configFile(nameText[i]), nameText[i + 1]);
    }
}
