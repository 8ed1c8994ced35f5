/*
 * Forge entry point that starts the shared mod code and connects it to Forge's event buses. The
 * constructor initialises the mod and binds the deferred registers gathered so far to the mod bus.
 * It then forwards server tick, login and shutdown events to ServerEvents and asks Curios for a
 * head slot during inter-mod enqueue. Client wiring is added only on the physical client.
 */
package com.rallato.platform.forge;

import com.rallato.MusicBox;
import com.rallato.ServerEvents;
import com.rallato.compat.CuriosCompat;
import com.rallato.platform.Services;

import java.util.Map;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.InterModComms;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * Forge entry point.
 */
@Mod(MusicBox.MOD_ID)
public final class ForgeMod {
    public ForgeMod(FMLJavaModLoadingContext context) {
        IEventBus modBus = context.getModEventBus();
        // Runs before attach, because attach binds only the registers that already exist; a
        // register first created after that call would never reach the mod bus.
        MusicBox.init();

        // Bind the pending registers to the mod bus.
        ForgePlatform platform = (ForgePlatform) Services.PLATFORM;
        platform.attach(modBus);

        modBus.addListener(EventPriority.NORMAL, false, InterModEnqueueEvent.class, event -> requestCuriosSlot());

        IEventBus forgeBus = MinecraftForge.EVENT_BUS;
        forgeBus.addListener(EventPriority.NORMAL, false, TickEvent.ServerTickEvent.class, event -> {
            // Only the END phase is forwarded, so server logic runs once per tick, after that
            // tick's own work.
            if (event.phase == TickEvent.Phase.END) {
                ServerEvents.onServerTick(ServerLifecycleHooks.getCurrentServer());
            }
        });
        forgeBus.addListener(EventPriority.NORMAL, false, PlayerEvent.PlayerLoggedInEvent.class,
                event -> ServerEvents.onLogin(event.getEntity().getUUID()));
        forgeBus.addListener(EventPriority.NORMAL, false, ServerStoppedEvent.class,
                event -> ServerEvents.onServerStopped());

        if (FMLEnvironment.dist.isClient()) {
            ForgeClient.init(modBus);
        }
    }

    /** Curios (when present) must be told to accept an item in the head slot via IMC. */
    private static void requestCuriosSlot() {
        if (!Services.PLATFORM.isModLoaded("curios")) {
            return; // the IMC only exists to configure Curios; absent Curios, ignore it
        }
        Map.Entry<String, Object> request = CuriosCompat.headSlotRequest();
        // headSlotRequest may yield null, in which case no message is sent; otherwise its key
        // becomes the IMC method name and its value is handed over lazily through a supplier.
        if (request != null) {
            InterModComms.sendTo("curios", request.getKey(), request::getValue);
        }
    }
}
