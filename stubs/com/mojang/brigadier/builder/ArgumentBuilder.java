// Stand-in for Brigadier's literal and argument builders: a node of the command tree.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.context.CommandContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;

public class ArgumentBuilder<S> {

    private final String name;
    private final boolean literal;
    private final List<ArgumentBuilder<S>> children = new ArrayList<>();
    private Predicate<S> requirement = source -> true;
    private ToIntFunction<CommandContext<S>> command;

    public ArgumentBuilder(String name, boolean literal) {
        this.name = name;
        this.literal = literal;
    }

    public ArgumentBuilder<S> then(ArgumentBuilder<S> child) {
        children.add(child);
        return this;
    }

    public ArgumentBuilder<S> requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return this;
    }

    public ArgumentBuilder<S> executes(ToIntFunction<CommandContext<S>> command) {
        this.command = command;
        return this;
    }

    public int run(String[] words, int i, S source, Map<String, String> arguments) {
        if (i == words.length && command != null) {
            return command.applyAsInt(new CommandContext<>(source, arguments));
        }
        for (ArgumentBuilder<S> child : children) {
            // The first match wins with no backtracking, and arguments take any word, unlike
            // Brigadier.
            if (i < words.length && child.requirement.test(source) && (!child.literal || child.name.equals(words[i]))) {
                if (!child.literal) arguments.put(child.name, words[i]);
                return child.run(words, i + 1, source, arguments);
            }
        }
        // Brigadier throws CommandSyntaxException here instead.
        throw new IllegalArgumentException("Unknown or incomplete command");
    }
}
