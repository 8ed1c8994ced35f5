/*
 * Boots the Forge entry point on a simulated client and server, then exercises registration,
 * opening menus, toggling with the button, login sync, tune playback, rendering and the platform
 * services. The client, server and mod bus are static and shared, so on positions, sounds and tick
 * counts carry from test to test. Each test therefore uses its own x position and switches its
 * blocks off again at the end. main runs the same flow and prints the results.
 */
package com.rallato.platform.forge;

import static com.rallato.registry.ModBlocks.*;
import static org.junit.jupiter.api.Assertions.*;

import com.rallato.client.*;
import com.rallato.menu.RadioMenu;
import com.rallato.platform.*;
import com.rallato.registry.*;

import java.nio.file.*;
import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.*;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.DeferredRegister;
import org.junit.jupiter.api.*;
import top.theillusivec4.curios.api.SlotTypeMessage;

class ForgeTest {
    static final IEventBus MOD_BUS = new IEventBus();
    static final Minecraft CLIENT = Minecraft.getInstance();
    static final MinecraftServer SERVER = new MinecraftServer();

    @BeforeAll
    static void start() throws Exception {
        FMLPaths.gameDir = Files.createTempDirectory("game");
        Files.createDirectories(FMLPaths.CONFIGDIR.get());
        new ForgeMod(new FMLJavaModLoadingContext(MOD_BUS));
        MOD_BUS.post(new DeferredRegister.RegisterEvent());
        MOD_BUS.post(new FMLClientSetupEvent());
        MOD_BUS.post(new EntityRenderersEvent.RegisterRenderers());
        CLIENT.player = SERVER.join();
    }

    /**
     * Runs the flow by hand outside JUnit, printing each step.
     */
    public static void main(String[] args) throws Exception {
        start();
        SERVER.tick();
        System.out.println("Forge started the mod, " + MenuScreens.SCREENS.size() + " screens; a player joined, a tick");
        var positions = new ArrayList<BlockPos>();
        for (var block : List.of(MUSIC_BOX.get(), SPEAKER.get())) {
            // positions.size() gives x = 0, then x = 1, so each block gets its own position.
            positions.add(CLIENT.use(block, positions.size()));
            System.out.println("used " + CLIENT.screen.getTitle().getString() + ", pressed: " + CLIENT.press());
        }
        ticks(10);
        System.out.println("10 client ticks, notes played: " + CLIENT.level.sounds);
        System.out.println("rendered, note heights: " + positions.stream().map(CLIENT::render).toList());
        SERVER.stop();
        System.out.println("the server stopped");
    }

    @Test
    void startRegistersEverythingWithTheClientsScreensAndRenderers() {
        // One distinct item per block.
        assertEquals(2, Set.copyOf(TAB.get().getDisplayItems()).size());
        assertEquals(2, MenuScreens.SCREENS.size());
        assertEquals(2, BlockEntityRendererProvider.PROVIDERS.size());
    }

    @Test
    void usingABlockOpensItsMenuFromItsPositionAndItsScreen() {
        for (var block : List.of(MUSIC_BOX.get(), SPEAKER.get())) {
            var pos = CLIENT.use(block, 1);
            assertEquals(pos, ((RadioMenu) CLIENT.screen.getMenu()).getPos());
            assertEquals(block.getName().getString(), CLIENT.screen.getTitle().getString());
            assertEquals(block == SPEAKER.get(), CLIENT.screen instanceof SpeakerScreen);
        }
    }

    @Test
    void theButtonSwitchesTheBlockOnAndOff() {
        var pos = CLIENT.use(MUSIC_BOX.get(), 2);
        assertEquals("gui.musicboxradio.stop", CLIENT.press());
        assertTrue(ClientSetup.isOn(pos));
        assertEquals("gui.musicboxradio.play", CLIENT.press());
        assertFalse(ClientSetup.isOn(pos));
    }

    @Test
    void aJoiningPlayerLearnsWhatIsOnAtTheNextTickUntilTheServerStops() {
        var pos = CLIENT.use(MUSIC_BOX.get(), 3);
        CLIENT.press();
        // Round one expects the pressed on state to be replayed at the tick; SERVER.stop then
        // clears the server's set, so round two expects off.
        for (boolean on : new boolean[] {true, false}) {
            // Clears the client's copy so that only the login sync can switch it back on.
            ClientSetup.playing(new ClientSetup.Playing(pos, false));
            SERVER.join();
            // Queued logins are only served at the server tick.
            assertFalse(ClientSetup.isOn(pos));
            SERVER.tick();
            assertEquals(on, ClientSetup.isOn(pos));
            SERVER.stop();
        }
    }

    @Test
    void clientTicksPlayTheTuneOnceEveryFiveTicksWhileAMusicBoxIsOn() throws Exception {
        Path tune = FMLPaths.CONFIGDIR.get().resolve("musicboxradio.txt");
        assertTrue(Files.readString(tune).startsWith("6 6 13"));
        var sounds = CLIENT.level.sounds;
        sounds.clear();
        var speaker = CLIENT.use(SPEAKER.get(), 4);
        CLIENT.press();
        ticks(10);
        // A speaker on its own plays nothing, since tick needs a music box to be on.
        assertEquals(List.of(), sounds);
        var musicBox = CLIENT.use(MUSIC_BOX.get(), 5);
        CLIENT.press();
        // Only 24 survives parsing, so the tune is [24] and the pitch is 2^((24-12)/12) = 2.
        Files.writeString(tune, "x 30 24");
        ClientSetup.init();
        ticks(5);
        // One note in five ticks, heard at both on positions.
        assertEquals(2, sounds.size());
        assertEquals(Set.of(speaker, musicBox), Set.of(sounds.get(0).pos(), sounds.get(1).pos()));
        assertEquals(2, sounds.get(0).pitch());
        Files.writeString(tune, "x");
        ClientSetup.init();
        ticks(5);
        // With no valid note, init falls back to the default tune; the index has advanced once,
        // and the second note there is 6, giving 2^(-6/12).
        assertEquals((float) Math.pow(2, -0.5), sounds.get(2).pitch());
        // Switches both blocks off; using x = 4 again reopens the speaker's menu.
        CLIENT.press();
        CLIENT.use(SPEAKER.get(), 4);
        CLIENT.press();
    }

    @Test
    void renderersDrawOnlyWhileTheBlockPlays() {
        var speaker = CLIENT.use(SPEAKER.get(), 6);
        CLIENT.press();
        var musicBox = CLIENT.use(MUSIC_BOX.get(), 7);
        // The speaker is on, but it draws nothing until a music box is on too.
        assertEquals(List.of(), CLIENT.render(speaker));
        assertEquals(List.of(), CLIENT.render(musicBox));
        CLIENT.press();
        assertEquals(1, CLIENT.render(speaker).size());
        assertEquals(1, CLIENT.render(musicBox).size());
        CLIENT.press();
        CLIENT.use(SPEAKER.get(), 6);
        CLIENT.press();
    }

    @Test
    void platformGivesRegisteredEntriesTheConfigDirAndTheLoadedMods() {
        assertSame(MUSIC_BOX.get(), MUSIC_BOX.holder().value());
        var none = Services.PLATFORM.register(Keys.ITEM, "none", () -> null);
        // A factory that returns null leaves no entry, so holder throws.
        assertThrows(IllegalStateException.class, none::holder);
        assertEquals(FMLPaths.gameDir.resolve("config"), Services.PLATFORM.configDir());
        assertFalse(Services.PLATFORM.isModLoaded("other"));
        ModList.get().add("other");
        assertTrue(Services.PLATFORM.isModLoaded("other"));
    }

    @Test
    void curiosIsAskedForItsHeadSlotOnlyWhenLoaded() {
        // Before curios is listed, nothing may be sent; once it is, the head slot message goes to
        // curios.
        MOD_BUS.post(new InterModEnqueueEvent());
        assertEquals(List.of(), InterModComms.SENT);
        ModList.get().add("curios");
        MOD_BUS.post(new InterModEnqueueEvent());
        var message = InterModComms.SENT.get(0);
        assertEquals(List.of("curios", "register_type", "head"), List.of(message.modId(), message.method(),
                ((SlotTypeMessage) message.messageSupplier().get()).getIdentifier()));
    }

    @Test
    void aServerboundPacketWithoutSenderIsDropped() {
        var pos = CLIENT.use(MUSIC_BOX.get(), 8);
        var player = CLIENT.player;
        // Without a client player the toggle has no sender and must be dropped.
        CLIENT.player = null;
        CLIENT.press();
        CLIENT.player = player;
        assertFalse(ClientSetup.isOn(pos));
    }

    private static void ticks(int count) {
        for (int tick = 0; tick < count; tick++) {
            CLIENT.tick();
        }
    }
}
