/*
 * Cancels one Cosmetica mixin by its exact class name and lets every other mixin apply.
 */
package taltanix.compat;

import com.bawnorton.mixinsquared.api.MixinCanceller;

import java.util.List;

/**
 * Prevents Cosmetica's player tab list mixin from being applied.
 */
public class CosmeticaStatusFix implements MixinCanceller {
    private static final String COSMETICA_TAB_LIST = "cc.cosmetica.core.mixin.nametags.PlayerTabOverlayMixin";

    @Override
    public boolean shouldCancel(List<String> targetClasses, String mixinClassName) {
        // The match is exact and case-sensitive, and targetClasses is ignored; calling equals on
        // the constant returns false for a null name.
        return COSMETICA_TAB_LIST.equals(mixinClassName);
    }
}
