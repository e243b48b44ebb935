/*
 * Client setup registers one extra model per kingdom, named relic/<key>, and a renderer for relic
 * entities that draws that kingdom's model through the item renderer. Mounted relics bob and spin
 * over time, while other relics stay at a fixed height and angle.
 */
package taltanix.relics;

import java.util.Arrays;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.model.loading.v1.FabricBakedModelManager;
import net.fabricmc.fabric.api.client.model.loading.v1.ModelLoadingPlugin;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1087;
import net.minecraft.class_1723;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.minecraft.class_897;
import net.minecraft.class_918;

public final class RelicClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // The models are added here so that the baked model manager can return them during
        // rendering under the same modelId.
        ModelLoadingPlugin.register(context -> context.addModels(Arrays.stream(KingdomRelics.Kingdom.values()).map(RelicClient::modelId).toList()));
        EntityRendererRegistry.register(KingdomRelics.RELIC_TYPE, Renderer::new);
    }

    private static class_2960 modelId(KingdomRelics.Kingdom kingdom) {
        return KingdomRelics.id("relic/" + kingdom.key());
    }

    private static final class Renderer extends class_897<RelicEntity> {
        private final class_918 items;
        /**
         * A single stack is reused for every draw; what gets drawn is the model passed alongside
         * it.
         */
        private final class_1799 renderStack = new class_1799(class_1802.field_8600);

        Renderer(class_5617.class_5618 context) {
            super(context);
            items = context.method_32168();
        }

        @Override
        public void method_3936(RelicEntity entity, float yaw, float delta, class_4587 matrices, class_4597 vertices, int light) {
            float tick = entity.field_6012 + delta;
            boolean mounted = entity.mounted();
            matrices.method_22903();
            // Mounted height is 0.56 plus sin(tick × 0.085) × 0.08, so it swings between 0.48 and
            // 0.64 and is 0.56 at tick 0.
            matrices.method_22904(0, mounted ? 0.56D + Math.sin(tick * 0.085D) * 0.08D : 0.5D, 0);
            // Mounted relics turn 1.4 degrees per tick, for example 140 degrees at tick 100; other
            // relics hold at 24 degrees.
            matrices.method_22907(class_7833.field_40716.rotationDegrees(mounted ? tick * 1.4F : 24));
            class_1087 model = ((FabricBakedModelManager) class_310.method_1551().method_1554()).getModel(modelId(entity.kind()));
            if (model != null) {
                items.method_23179(renderStack, class_811.field_4319, false, matrices, vertices, light, class_4608.field_21444, model);
            }
            // Popping before the superclass call keeps the lift and spin from applying to whatever
            // the superclass draws.
            matrices.method_22909();
            super.method_3936(entity, yaw, delta, matrices, vertices, light);
        }

        @Override
        protected int method_24087(RelicEntity entity, class_2338 pos) {
            // The light level from the superclass is never allowed below 10.
            return Math.max(10, super.method_24087(entity, pos));
        }

        @Override
        public class_2960 method_3931(RelicEntity entity) {
            return class_1723.field_21668;
        }
    }
}
