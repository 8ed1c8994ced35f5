/*
 * Sets up the Fabric client after the shared ClientSetup.init: it binds each of the two menu types
 * to a screen constructor, puts both blocks on one render layer, registers their block entity
 * renderers, forwards the end of every client tick to ClientSetup.tick, and attaches a receiver
 * for each clientbound channel that FabricPlatform has collected. The receiver loop reads
 * platform.clientbound once, so a channel registered through the platform after this method has
 * run gets no client receiver.
 */
package com.rallato.platform.fabric;

import com.rallato.client.ClientSetup;
import com.rallato.client.MusicBoxScreen;
import com.rallato.client.SpeakerScreen;
import com.rallato.client.render.MusicBoxRenderer;
import com.rallato.client.render.SpeakerRenderer;
import com.rallato.platform.Services;
import com.rallato.registry.ModBlockEntities;
import com.rallato.registry.ModBlocks;
import com.rallato.registry.ModMenus;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.minecraft.class_1921;
import net.minecraft.class_3929;

/** Fabric client entry point. */
public final class FabricClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ClientSetup.init();

        class_3929.method_17542(ModMenus.MUSIC_BOX.get(),
                (menu, inv, title) -> new MusicBoxScreen(menu, inv, title));
        class_3929.method_17542(ModMenus.SPEAKER.get(),
                (menu, inv, title) -> new SpeakerScreen(menu, inv, title));

        // Both blocks get the same layer from class_1921.method_23581(), so a change of layer for
        // one block has to be made on its own line.
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.MUSIC_BOX.get(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.SPEAKER.get(), class_1921.method_23581());
        BlockEntityRendererRegistry.register(ModBlockEntities.MUSIC_BOX.get(), MusicBoxRenderer::new);
        BlockEntityRendererRegistry.register(ModBlockEntities.SPEAKER.get(), SpeakerRenderer::new);

        ClientTickEvents.END_CLIENT_TICK.register(mc -> ClientSetup.tick());

        // The cast holds only while Services.PLATFORM is this FabricPlatform; any other Platform
        // implementation makes it throw ClassCastException.
        var platform = (FabricPlatform) Services.PLATFORM;
        for (FabricPlatform.Channel<?> channel : platform.clientbound) {
            listen(channel);
        }
    }

    /**
     * The type parameter ties channel.type to channel.clientHandler, and the receiver unwraps the
     * Packet record so the handler gets the bare payload object.
     */
    private static <P> void listen(FabricPlatform.Channel<P> channel) {
        ClientPlayNetworking.registerGlobalReceiver(channel.type,
                (payload, ctx) -> channel.clientHandler.accept(payload.payload()));
    }
}
