// Stand-in for a Fabric dedicated server: starts the mod and runs console commands from stdin.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_3222;

import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

public class Main {

    public static void main(String[] args) throws Exception {
        Scanner modJson = new Scanner(Main.class.getResourceAsStream("/fabric.mod.json"));
        // Only the first main entrypoint runs, and it is found by regex rather than by Fabric
        // Loader.
        modJson.findWithinHorizon("\"main\"\\s*:\\s*\\[\\s*\"([^\"]+)\"", 0);
        ((ModInitializer) Class.forName(modJson.match().group(1)).getConstructor().newInstance()).onInitialize();

        CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
        // Passes null registry access and environment, unlike Fabric.
        CommandRegistrationCallback.EVENT.listeners().forEach(listener -> listener.register(dispatcher, null, null));

        Map<String, class_3222> players = new HashMap<>();
        for (String name : args) players.put(name, new class_3222(name));
        class_2168 console = new class_2168(4, players);

        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            try {
                dispatcher.execute(in.nextLine(), console);
            } catch (IllegalArgumentException e) {
                // An error prints only its message.
                System.out.println(e.getMessage());
            }
        }
    }
}
