// Stand-in for Minecraft's EntityArgumentType.
package net.minecraft;

import com.mojang.brigadier.context.CommandContext;

public class class_2186 {

    public static class_2186 method_9305() {
        return new class_2186();
    }

    public static class_3222 method_9315(CommandContext<class_2168> ctx, String name) {
        class_3222 player = ctx.getSource().players().get(ctx.getArgument(name));
        // Matches exact names only, with no selectors, and Minecraft throws
        // CommandSyntaxException.
        if (player == null) throw new IllegalArgumentException("No player was found");
        return player;
    }
}
