package taltanix.xppacing.mixin;

import taltanix.xppacing.Pacer;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * Slows XP without deleting it by scaling gains above the per-hour ceiling.
 * Injects at HEAD with require = 0, so if the host mod's {@code awardXp}
 * signature changes the injection is skipped (XP just goes unpaced) instead of
 * failing to load.
 */
@Mixin(targets = "org.g_skyrim.rpglevel.progression.LevelingManager", remap = false)
public class LevelingManagerMixin {
    @ModifyVariable(method = "awardXp", at = @At("HEAD"), argsOnly = true, remap = false, require = 0)
    private static double taltanix$pace(double amount, class_3222 player, class_2960 skillId) {
        // Thresholds load lazily, on the first awarded XP.
        Pacer.load();
        // The key joins the player and the skill id with "|", so each skill of each player is
        // paced separately.
        Pacer.Result result = Pacer.apply(
                player.method_5667() + "|" + skillId,
                amount,
                System.currentTimeMillis());
        // apply reports a band only on entry, so each note is sent once until the rate drops back
        // to band 0.
        if (result.announce() == 1) {
            player.method_43496(class_2561.method_43470(
                    "§a\"Easy there,\" Nib says. \"You're burning through this. "
                            + "Go see the world, the skill will keep.\" §8(XP slowed for this skill)"));
        } else if (result.announce() == 2) {
            player.method_43496(class_2561.method_43470(
                    "§a\"Enough,\" Nib says, shutting the book. \"Nobody learns this "
                            + "fast. Go do something else for a while.\" §8(XP heavily slowed for this skill)"));
        }
        // The returned value replaces the amount awardXp receives.
        return result.amount();
    }
}
