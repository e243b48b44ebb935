package net.minecraft;

/** Stand-in for Minecraft's EntityHitResult (class_3966): an entity that was hit. */
public class class_3966 extends class_239 {
    public class_3966(class_1297 entity) {
    }

    @Override
    public class_240 method_17783() {
        return class_240.field_1331;
    }
}
