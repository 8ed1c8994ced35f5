/*
 * Common startup: forces the registry classes to load so their static fields register blocks,
 * block entities and menus with the loader, then registers the two packet types and their
 * handlers.
 */
package com.rallato;

import com.rallato.ServerEvents.Toggle;
import com.rallato.client.ClientSetup;
import com.rallato.client.ClientSetup.Playing;
import com.rallato.platform.Services;
import com.rallato.registry.*;

import net.minecraft.resources.ResourceLocation;

/** Common entry point. */
public final class MusicBox {
    public static final String MOD_ID = "musicboxradio";

    public static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(MOD_ID, path);
    }

    public static void init() {
        // Each init body is empty; the call only makes the class load and run its static
        // registrations before the packets are registered.
        ModBlocks.init();
        ModBlockEntities.init();
        ModMenus.init();
        Services.PLATFORM.registerServerbound("toggle", Toggle.class, Toggle::write, Toggle::read,
                ServerEvents::toggle);
        Services.PLATFORM.registerClientbound("playing", Playing.class, Playing::write, Playing::read,
                packet -> ClientSetup.playing(packet));
    }
}
