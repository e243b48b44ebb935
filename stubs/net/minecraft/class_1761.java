package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/** Stand-in for Minecraft's ItemGroup (class_1761), a creative tab, with its Builder (class_7913). */
public class class_1761 {
    private final class_2561 title;
    private final Supplier<class_1799> icon;
    private final class_7914 entries;

    private class_1761(class_7913 builder) {
        title = builder.title;
        icon = builder.icon;
        entries = builder.entries;
    }

    public class_2561 method_7737() {
        return title;
    }

    public class_1799 method_7747() {
        // The supplier runs on each call here; Minecraft calls it once and keeps the stack.
        return icon.get();
    }

    /** getDisplayStacks: the stacks its entry collector adds, in order. */
    public List<class_1799> method_45414() {
        // Entries are gathered afresh on each call, not only when Minecraft updates the tab.
        List<class_1799> stacks = new ArrayList<>();
        entries.accept(new class_8128(), item -> stacks.add(new class_1799(item)));
        return stacks;
    }

    public static class class_7913 {
        private class_2561 title;
        private Supplier<class_1799> icon;
        private class_7914 entries;

        public class_7913 method_47321(class_2561 title) {
            this.title = title;
            return this;
        }

        public class_7913 method_47320(Supplier<class_1799> icon) {
            this.icon = icon;
            return this;
        }

        public class_7913 method_47317(class_7914 entries) {
            this.entries = entries;
            return this;
        }

        public class_1761 method_47324() {
            return new class_1761(this);
        }
    }

    public interface class_7914 {
        void accept(class_8128 displayContext, class_7704 entries);
    }

    public interface class_7704 {
        void method_45421(class_1792 item);
    }

    /** DisplayContext: what the tab is shown with; the stand-in keeps nothing in it. */
    public static class class_8128 {
    }
}
