// Stand-in for Brigadier's CommandContext.
package com.mojang.brigadier.context;

import java.util.Map;

public record CommandContext<S>(S getSource, Map<String, String> arguments) {

    /**
     * Takes no type, unlike Brigadier.
     */
    public String getArgument(String name) {
        return arguments.get(name);
    }
}
