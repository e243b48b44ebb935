package net.minecraft;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Minecraft's MutableText (class_5250): a literal or translatable part with appended
 * parts. Translations come from assets/<namespace>/lang/en_us.json on the class path.
 */
public class class_5250 implements class_2561 {
    private static final Map<String, Map<String, String>> LANGUAGES = new HashMap<>();
    private final String literal;
    private final String key;
    private final List<class_2561> siblings = new ArrayList<>();

    class_5250(String literal, String key) {
        this.literal = literal;
        this.key = key;
    }

    /** formatted: the stand-in's text is plain, so colours are not kept. */
    public class_5250 method_27692(class_124 formatting) {
        return this;
    }

    public class_5250 method_27693(String text) {
        return method_10852(class_2561.method_43470(text));
    }

    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    @Override
    public class_5250 method_27661() {
        class_5250 copy = new class_5250(literal, key);
        copy.siblings.addAll(siblings);
        return copy;
    }

    @Override
    public String getString() {
        StringBuilder text = new StringBuilder(literal != null ? literal : translate(key));
        siblings.forEach(sibling -> text.append(sibling.getString()));
        return text.toString();
    }

    /** Looks the key up in the en_us file of each namespace the key names, else gives the key. */
    private static String translate(String key) {
        for (String part : key.split("\\.")) {
            String found = LANGUAGES.computeIfAbsent(part, class_5250::load).get(key);
            if (found != null) return found;
        }
        return key;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> load(String namespace) {
        var in = class_5250.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
        if (in == null) return Map.of();
        try (var reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, Map.class);
        } catch (java.io.IOException e) {
            return Map.of();
        }
    }
}
