/*
 * A relic entity whose kingdom and mounted flag live in tracked data. Damage is refused, and
 * nothing is written to or read from saved data, so after loading both values return to their
 * defaults until configure runs again.
 */
package taltanix.relics;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;

final class RelicEntity extends class_1297 {
    private static final class_2940<Integer> KIND = class_2945.method_12791(RelicEntity.class, class_2943.field_13327);
    private static final class_2940<Boolean> MOUNTED = class_2945.method_12791(RelicEntity.class, class_2943.field_13323);
    double fallSpeed;

    RelicEntity(class_1299<? extends RelicEntity> type, class_1937 world) {
        super(type, world);
    }

    /**
     * Besides the tracked values, this sets the kingdom's relic name and three flags: two follow
     * !mounted and the third is always true.
     */
    void configure(KingdomRelics.Kingdom kingdom, boolean mounted) {
        field_6011.method_12778(KIND, kingdom.ordinal());
        field_6011.method_12778(MOUNTED, mounted);
        method_5665(kingdom.relicName());
        method_5880(!mounted);
        method_5834(!mounted);
        method_5684(true);
    }

    KingdomRelics.Kingdom kind() {
        // The stored ordinal is read back as an index into values(), so reordering Kingdom changes
        // which kingdom a stored number means; the default 0 is the first constant.
        return KingdomRelics.Kingdom.values()[field_6011.method_12789(KIND)];
    }

    boolean mounted() {
        return field_6011.method_12789(MOUNTED);
    }

    @Override
    protected void method_5693() {
        field_6011.method_12784(KIND, 0);
        field_6011.method_12784(MOUNTED, false);
    }

    @Override
    public boolean method_5863() {
        return !method_31481();
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        return false;
    }

    @Override
    protected void method_5749(class_2487 nbt) {
    }

    @Override
    protected void method_5652(class_2487 nbt) {
    }
}
