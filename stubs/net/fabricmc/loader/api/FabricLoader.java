package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Fabric Loader: reads every fabric.mod.json on the class path, creates each
 * entrypoint class once, and knows which mods are present (those files' mods and the ones the host
 * adds). The config folder is ./config of the working folder.
 */
public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private final List<JsonObject> mods = new ArrayList<>();
    private final Set<String> loaded = new HashSet<>();
    private final Map<String, Object> instances = new HashMap<>();

    private FabricLoader() {
        try {
            for (URL url : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
                try (var reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject mod = JsonParser.parseReader(reader).getAsJsonObject();
                    mods.add(mod);
                    loaded.add(mod.get("id").getAsString());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        Path dir = Path.of("config").toAbsolutePath();
        try {
            return Files.createDirectories(dir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public boolean isModLoaded(String id) {
        return loaded.contains(id);
    }

    /** Marks another mod as present or absent, as the host's player setup says. */
    public void setModLoaded(String id, boolean present) {
        if (present) loaded.add(id);
        else loaded.remove(id);
    }

    /** The mod metadata files read, for the mixin configs they name. */
    public List<JsonObject> getModMetadata() {
        return mods;
    }

    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> result = new ArrayList<>();
        for (JsonObject mod : mods) {
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints == null || !entrypoints.has(key)) continue;
            for (JsonElement entry : entrypoints.getAsJsonArray(key)) {
                String name = entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString();
                result.add(type.cast(instances.computeIfAbsent(name, FabricLoader::create)));
            }
        }
        return result;
    }

    private static Object create(String className) {
        try {
            var constructor = Class.forName(className).getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not create entrypoint " + className, e);
        }
    }
}
