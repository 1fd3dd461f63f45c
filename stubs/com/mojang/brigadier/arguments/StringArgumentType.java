// Stand-in for Brigadier's StringArgumentType: a word, or a string in double quotes.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public class StringArgumentType {

    public static StringArgumentType string() {
        return new StringArgumentType();
    }

    public static String getString(CommandContext<?> ctx, String name) {
        return ctx.getArgument(name).replaceAll("^\"(.*)\"$", "$1");
    }
}
