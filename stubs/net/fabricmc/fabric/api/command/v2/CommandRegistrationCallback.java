// Stand-in for Fabric API's CommandRegistrationCallback.
package net.fabricmc.fabric.api.command.v2;

import com.mojang.brigadier.CommandDispatcher;
import java.util.ArrayList;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_2168;

public interface CommandRegistrationCallback {

    /**
     * A plain list with no invoker, unlike Fabric's Event.
     */
    Event<CommandRegistrationCallback> EVENT = new Event<>(new ArrayList<>());

    void register(CommandDispatcher<class_2168> dispatcher, Object registryAccess, Object environment);
}
