package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.model.loading.v1.FabricBakedModelManager;
import net.fabricmc.fabric.api.client.model.loading.v1.ModelLoadingPlugin;

/**
 * Stand-in for Minecraft's BakedModelManager (class_1092): loading runs the registered model
 * loading plugins and keeps a model for each id added whose assets/ns/models/path.json exists.
 */
public class class_1092 implements FabricBakedModelManager {
    private final Map<class_2960, class_1087> models = new HashMap<>();

    /** reload: loads the models that the plugins ask for. */
    public void method_18179(List<ModelLoadingPlugin> plugins) {
        models.clear();
        for (ModelLoadingPlugin plugin : plugins) {
            plugin.onInitializeModelLoader(ids -> {
                for (class_2960 id : ids) {
                    if (class_1092.class.getResource("/assets/" + id.method_12836() + "/models/" + id.method_12832() + ".json") != null) {
                        models.put(id, new class_1087(id));
                    }
                }
            });
        }
    }

    @Override
    public class_1087 getModel(class_2960 id) {
        return models.get(id);
    }
}
