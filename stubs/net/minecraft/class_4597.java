package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's VertexConsumerProvider (class_4597): records what is drawn into it. */
public class class_4597 {
    public final List<String> drawn = new ArrayList<>();
}
