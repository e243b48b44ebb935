package net.fabricmc.fabric.api.client.model.loading.v1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.class_2960;

/** Stand-in for Fabric API's ModelLoadingPlugin: registered plugins add models to load. */
@FunctionalInterface
public interface ModelLoadingPlugin {
    /** The registered plugins, which the baked model manager runs on each load. */
    List<ModelLoadingPlugin> PLUGINS = new ArrayList<>();

    static void register(ModelLoadingPlugin plugin) {
        PLUGINS.add(plugin);
    }

    void onInitializeModelLoader(Context pluginContext);

    @FunctionalInterface
    interface Context {
        void addModels(Collection<? extends class_2960> ids);
    }
}
