/*
 * Sets up the common side on Fabric: it runs MusicBox.init, then routes the end of each server
 * tick, each player join and server shutdown to the matching ServerEvents method.
 */
package com.rallato.platform.fabric;

import com.rallato.MusicBox;
import com.rallato.ServerEvents;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;

/** Fabric main entry point. */
public final class FabricMain implements ModInitializer {
    @Override
    public void onInitialize() {
        MusicBox.init();

        ServerTickEvents.END_SERVER_TICK.register(ServerEvents::onServerTick);
        // Only the value from listener.method_32311().method_5667() reaches onLogin; the sender
        // and server arguments go unused.
        ServerPlayConnectionEvents.JOIN.register((listener, sender, server) ->
                ServerEvents.onLogin(listener.method_32311().method_5667()));
        ServerLifecycleEvents.SERVER_STOPPED.register(server -> ServerEvents.onServerStopped());
    }
}
