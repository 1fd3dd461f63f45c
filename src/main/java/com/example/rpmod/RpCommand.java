/*
 * Keeps an ordered stack of named pack URLs for each player and exposes it through an "rp" command
 * with push and pop branches, gated by method_9259(2). Each command handler calls pushPack,
 * popPack or popAll. These edit the shared PLAYER_PACKS map, then either send the newest remaining
 * entry through sendPack or send the clearing message through clearPacks. The map is the only
 * state and lasts as long as the class is loaded, keyed by the UUID that method_5667 returns.
 */
package com.example.rpmod;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_2720;
import net.minecraft.class_3222;
import net.minecraft.class_9053;

public class RpCommand {

    /**
     * Each inner map's insertion order is the stack order, and its last entry is the pack sent to
     * the player. Every key maps to a non-empty map, because pushPack adds an entry right after
     * creating one and the pop paths drop emptied maps.
     */
    private static final Map<UUID, LinkedHashMap<String, ResourcePackEntry>> PLAYER_PACKS = new HashMap<>();

    public static void register(CommandDispatcher<class_2168> dispatcher) {
        // The requires predicate covers every node under "rp", so a source failing method_9259(2)
        // can run neither push nor pop. The name and url arguments use
        // StringArgumentType.string(), so a URL containing ':' or '/' must be quoted.
        dispatcher.register(class_2170.method_9247("rp")
            .requires(source -> source.method_9259(2))
            .then(class_2170.method_9247("push")
                .then(class_2170.method_9244("target", class_2186.method_9305())
                    .then(class_2170.method_9244("name", StringArgumentType.string())
                        .then(class_2170.method_9244("url", StringArgumentType.string())
                            .executes(ctx -> {
                                class_3222 target = class_2186.method_9315(ctx, "target");
                                String name = StringArgumentType.getString(ctx, "name");
                                String url = StringArgumentType.getString(ctx, "url");

                                pushPack(target, name, url);
                                ctx.getSource().method_9226(() -> class_2561.method_43470("Pushed pack '" + name + "'"), true);
                                // Returning 1 tells Brigadier the command succeeded once; the pop
                                // handlers do the same.
                                return 1;
                            })))))
            .then(class_2170.method_9247("pop")
                .then(class_2170.method_9244("target", class_2186.method_9305())
                    .executes(ctx -> {
                        // A pop given only a target clears that player's whole stack, while adding
                        // a name removes just that entry.
                        class_3222 target = class_2186.method_9315(ctx, "target");
                        popAll(target);
                        ctx.getSource().method_9226(() -> class_2561.method_43470("Cleared all packs"), true);
                        return 1;
                    })
                    .then(class_2170.method_9244("name", StringArgumentType.string())
                        .executes(ctx -> {
                            class_3222 target = class_2186.method_9315(ctx, "target");
                            String name = StringArgumentType.getString(ctx, "name");
                            popPack(target, name);
                            ctx.getSource().method_9226(() -> class_2561.method_43470("Removed pack '" + name + "'"), true);
                            return 1;
                        })))));
    }

    private static void pushPack(class_3222 target, String name, String url) {
        UUID uuid = target.method_5667();
        PLAYER_PACKS.putIfAbsent(uuid, new LinkedHashMap<>());

        LinkedHashMap<String, ResourcePackEntry> packs = PLAYER_PACKS.get(uuid);
        // Pushing an existing name replaces its URL but keeps its old position, because
        // LinkedHashMap.put does not reorder an existing key. For example, after pushing a, then
        // b, then a again, b stays on top and is sent again.
        packs.put(name, new ResourcePackEntry(name, url));

        applyTopPack(target);
    }

    private static void popPack(class_3222 target, String name) {
        UUID uuid = target.method_5667();
        // A player with nothing stored gets no message here, whereas popAll always sends the
        // clearing message.
        if (!PLAYER_PACKS.containsKey(uuid)) return;

        LinkedHashMap<String, ResourcePackEntry> packs = PLAYER_PACKS.get(uuid);
        // Removing a name that is not present changes nothing, yet the current top pack is still
        // sent again below.
        packs.remove(name);

        if (packs.isEmpty()) {
            // Dropping the emptied map keeps the non-empty invariant on PLAYER_PACKS.
            PLAYER_PACKS.remove(uuid);
            clearPacks(target);
        } else {
            applyTopPack(target);
        }
    }

    private static void popAll(class_3222 target) {
        UUID uuid = target.method_5667();
        // Clearing is sent even when no packs were stored for this player.
        PLAYER_PACKS.remove(uuid);
        clearPacks(target);
    }

    private static void applyTopPack(class_3222 target) {
        UUID uuid = target.method_5667();
        LinkedHashMap<String, ResourcePackEntry> packs = PLAYER_PACKS.get(uuid);

        if (packs == null || packs.isEmpty()) {
            clearPacks(target);
            return;
        }

        ResourcePackEntry top = null;
        // The loop walks every value to reach the final one, so each apply takes time linear in
        // the stack size.
        for (ResourcePackEntry entry : packs.values()) {
            top = entry; // last in insertion order = top pack
        }

        if (top != null) {
            sendPack(target, top.name, top.url);
        }
    }

    private static void sendPack(class_3222 target, String name, String url) {
        // The player's UUID is the pack id, so each send replaces the last.
        target.field_13987.method_14364(new class_2720(
            target.method_5667(),
            url,
            "",
            true,
            Optional.of(class_2561.method_43470("Applying pack: " + name))
        ));
    }

    /**
     * Called whenever a player's stack becomes empty or is popped entirely.
     */
    private static void clearPacks(class_3222 target) {
        target.field_13987.method_14364(new class_9053(Optional.empty()));
    }

    /**
     * Holds a pack's name next to its URL, so sendPack can put the name in its prompt text.
     */
    private static class ResourcePackEntry {
        String name;
        String url;

        ResourcePackEntry(String name, String url) {
            this.name = name;
            this.url = url;
        }
    }
}
