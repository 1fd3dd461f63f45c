// Stand-in for Minecraft's CommandManager.
package net.minecraft;

import com.mojang.brigadier.builder.ArgumentBuilder;

public class class_2170 {

    public static ArgumentBuilder<class_2168> method_9247(String literal) {
        return new ArgumentBuilder<>(literal, true);
    }

    /**
     * Ignores the type, so any word matches.
     */
    public static ArgumentBuilder<class_2168> method_9244(String name, Object type) {
        return new ArgumentBuilder<>(name, false);
    }
}
