package net.minecraft;

/** Stand-in for Minecraft's ClientPlayerEntity (class_746): the player the client draws the HUD for. */
public class class_746 extends class_1657 {
    public class_746(class_1937 world, String name) {
        super(world, name);
    }

    @Override
    public void method_7353(class_2561 message, boolean overlay) {
    }
}
