package net.minecraft;

/** Stand-in for Minecraft's EntityRenderer (class_897): light lookup and the name tag. */
public abstract class class_897<T extends class_1297> {
    protected class_897(class_5617.class_5618 context) {
    }

    /** render: draws the name tag of an entity whose custom name is shown. */
    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        if (entity.method_5807() && entity.method_5797() != null) {
            vertexConsumers.drawn.add("name tag " + entity.method_5797().getString());
        }
    }

    /** getLight: the block light packed as the lightmap takes it; the stand-in's worlds have no sky light. */
    public final int method_24088(T entity, float tickDelta) {
        return method_24087(entity, entity.method_24515()) << 4;
    }

    protected int method_24087(T entity, class_2338 pos) {
        return entity.method_5809() ? 15 : entity.method_37908().method_8314(class_1944.field_9282, pos);
    }

    public abstract class_2960 method_3931(T entity);
}
