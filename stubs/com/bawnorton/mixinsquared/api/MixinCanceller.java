package com.bawnorton.mixinsquared.api;

import java.util.List;

/** Stand-in for MixinSquared's MixinCanceller: says whether another mod's mixin is left out. */
public interface MixinCanceller {
    boolean shouldCancel(List<String> targetClassNames, String mixinClassName);
}
