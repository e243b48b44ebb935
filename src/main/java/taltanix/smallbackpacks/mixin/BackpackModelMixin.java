/*
 * Shrinks the backpack drawn by the targeted BackpackModel by appending a translation and then a
 * uniform 0.75 scale to the pose matrices when translateRotateAndScale returns, so it shrinks
 * about a fixed pivot.
 */
package taltanix.smallbackpacks.mixin;

import net.minecraft.class_1309;
import net.minecraft.class_4587;
import net.minecraft.class_583;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "net.p3pp3rf1y.sophisticatedbackpacks.client.render.BackpackModel", remap = false)
public class BackpackModelMixin {
    /**
     * Pivot offsets are in sixteenths of a block: 11/16 up and 3/16 along Z.
     */
    private static final float TALTANIX_PIVOT_Y = 11.0F / 16.0F;
    private static final float TALTANIX_PIVOT_Z = 3.0F / 16.0F;
    private static final float TALTANIX_SCALE = 0.75F;

    /**
     * With require = 0, Mixin applies nothing rather than failing if the target method is absent.
     */
    @Inject(method = "translateRotateAndScale", at = @At("RETURN"), remap = false, require = 0)
    private void taltanix$shrink(class_583 model, class_1309 entity, class_4587 matrices, boolean flag, CallbackInfo info) {
        // Shift by pivot * (1 - scale) so the pivot point stays in place after scaling
        float pivotScale = 1.0F - TALTANIX_SCALE;
        // Translation precedes scaling so it stays in unscaled units: 11/16 × 0.25 = 0.171875 in
        // Y, 3/16 × 0.25 = 0.046875 in Z.
        matrices.method_46416(0.0F, TALTANIX_PIVOT_Y * pivotScale, TALTANIX_PIVOT_Z * pivotScale);
        matrices.method_22905(TALTANIX_SCALE, TALTANIX_SCALE, TALTANIX_SCALE);
    }
}
