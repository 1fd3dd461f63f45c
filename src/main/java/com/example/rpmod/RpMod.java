/*
 * Adds the "rp" command through Fabric's command registration event each time that event supplies
 * a dispatcher.
 */
package com.example.rpmod;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

public class RpMod implements ModInitializer {

    @Override
    public void onInitialize() {
        CommandRegistrationCallback.EVENT.register((dispatcher, access, environment) -> {
            RpCommand.register(dispatcher);
        });
    }
}
