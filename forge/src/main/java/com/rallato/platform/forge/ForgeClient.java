package com.rallato.platform.forge;

import com.rallato.client.ClientSetup;
import com.rallato.client.MusicBoxScreen;
import com.rallato.client.SpeakerScreen;
import com.rallato.client.render.MusicBoxRenderer;
import com.rallato.client.render.SpeakerRenderer;
import com.rallato.registry.ModBlockEntities;
import com.rallato.registry.ModMenus;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Client-only Forge wiring. Loaded only when running on the physical client, so
 * the class reference in {@link ForgeMod} is safe on dedicated servers.
 */
final class ForgeClient {
    private ForgeClient() {
    }

    static void init(IEventBus modBus) {
        modBus.addListener(EventPriority.NORMAL, false, FMLClientSetupEvent.class, event -> {
            ClientSetup.init();
            // FMLClientSetupEvent listeners can run off the main thread. Screen registration is
            // queued to run on the main thread, while ClientSetup.init() runs directly in the
            // listener.
            event.enqueueWork(() -> {
                MenuScreens.register(ModMenus.MUSIC_BOX.get(), MusicBoxScreen::new);
                MenuScreens.register(ModMenus.SPEAKER.get(), SpeakerScreen::new);
            });
        });
        // The types are read with get() inside the event rather than in init(), so the block
        // entity types are looked up when this event fires, not while the listener is added.
        modBus.addListener(EventPriority.NORMAL, false, EntityRenderersEvent.RegisterRenderers.class, event -> {
            event.registerBlockEntityRenderer(ModBlockEntities.MUSIC_BOX.get(), MusicBoxRenderer::new);
            event.registerBlockEntityRenderer(ModBlockEntities.SPEAKER.get(), SpeakerRenderer::new);
        });
        // Tick the client side once per client tick, after the tick has run.
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, TickEvent.ClientTickEvent.class, event -> {
            // ClientTickEvent fires twice per tick, once for START and once for END. Checking the
            // phase keeps ClientSetup.tick() to one call per tick.
            if (event.phase == TickEvent.Phase.END) {
                ClientSetup.tick();
            }
        });
    }
}
