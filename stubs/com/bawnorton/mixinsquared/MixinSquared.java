package com.bawnorton.mixinsquared;

import com.bawnorton.mixinsquared.api.MixinCanceller;

import java.util.List;
import java.util.ServiceLoader;

/** Stand-in for the MixinSquared mod: a mixin is cancelled when any canceller that ServiceLoader finds says so. */
public final class MixinSquared {
    public static boolean isCancelled(List<String> targetClassNames, String mixinClassName) {
        for (MixinCanceller canceller : ServiceLoader.load(MixinCanceller.class)) {
            if (canceller.shouldCancel(targetClassNames, mixinClassName)) return true;
        }
        return false;
    }
}
