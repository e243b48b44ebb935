/*
 * Moves the ability HUD of another mod by the offsets stored in TaltanixFrostHud, wrapping its
 * renderHud method with one injection at the start and one before each return.
 */
package taltanix.frosthud.mixin;

import taltanix.frosthud.TaltanixFrostHud;

import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_332;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Pseudo
@Mixin(targets = "org.g_skyrim.rpglevel.client.hud.ActiveAbilitiesHud", remap = false)
public abstract class RpgAbilityHudMixin {

    // Push the matrix stack and translate the ability HUD by the configured offset
    @Inject(method = "renderHud", at = @At("HEAD"), require = 0)
    private void taltanix$shiftStart(class_332 ctx, class_310 client, List<?> boxes, CallbackInfo ci) {
        ctx.method_51448().method_22903();
        // The offsets are read on every call, and z stays 0.
        ctx.method_51448().method_46416(TaltanixFrostHud.abilityHudOffsetX, TaltanixFrostHud.abilityHudOffsetY, 0f);
    }

    // Restore the matrix stack pushed in taltanix$shiftStart
    @Inject(method = "renderHud", at = @At("RETURN"), require = 0)
    private void taltanix$shiftEnd(class_332 ctx, class_310 client, List<?> boxes, CallbackInfo ci) {
        // Pairs with the push at HEAD so HUD drawing after this call is not shifted.
        ctx.method_51448().method_22909();
    }
}
