/*
 * Forge-side implementation of the platform services the shared code uses: content registration,
 * block entity and menu types, the config path, mod presence checks and networking. Registrations
 * are grouped into one DeferredRegister per registry key and held until ForgeMod calls attach with
 * the mod bus. Packets of both directions share one static SimpleChannel and one running id
 * counter, so ids follow the order in which the register methods are called.
 */
package com.rallato.platform.forge;

import com.rallato.MusicBox;
import com.rallato.platform.Platform;
import com.rallato.platform.RegistryRef;
import com.rallato.registry.Keys;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.WritableRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.network.ChannelBuilder;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.SimpleChannel;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * Forge implementation of {@link Platform}: registration onto the mod bus plus a
 * small layer over {@code SimpleChannel}, with packets numbered by a monotonic id.
 */
public final class ForgePlatform implements Platform {
    /**
     * Keyed by registry key with insertion order kept, so attach binds the registers in the order
     * their registries were first used.
     */
    private final Map<ResourceKey<?>, DeferredRegister<?>> registers = new LinkedHashMap<>();
    /**
     * Discriminator for the next packet; client and server must call the register methods in the
     * same order, or one id would mean different packets on each side.
     */
    private int nextPacketId;
    private static final SimpleChannel CHANNEL = ChannelBuilder
            .named(MusicBox.id("main"))
            .networkProtocolVersion(1)
            .simpleChannel();

    /** Bind every pending DeferredRegister to the mod event bus. */
    void attach(IEventBus modBus) {
        // Registers created after this call are not bound.
        registers.values().forEach(register -> register.register(modBus));
    }

    @Override
    public Path configDir() {
        return FMLPaths.CONFIGDIR.get();
    }

    @Override
    public boolean isModLoaded(String modId) {
        return ModList.get().isLoaded(modId);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> RegistryRef<T> register(ResourceKey<? extends Registry<? super T>> registry,
            String name, Supplier<T> factory) {
        // computeIfAbsent reuses the register for a registry already seen, so two registrations
        // against the same registry key share one DeferredRegister.
        DeferredRegister<T> deferred = (DeferredRegister<T>) registers
                .computeIfAbsent(registry,
                        key -> DeferredRegister.create((ResourceKey<? extends Registry<T>>) key, MusicBox.MOD_ID));
        RegistryObject<T> object = deferred.register(name, factory);
        return new RegistryRef<>() {
            @Override
            public T get() {
                return object.get();
            }

            @SuppressWarnings("unchecked")
            @Override
            public Holder<T> holder() {
                // The holder is looked up anew on each call: the key is rebuilt from the registry
                // and name, the live registry is found through BuiltInRegistries by its location,
                // and getOrThrow fails if the entry is not yet present.
                ResourceKey<T> key = ResourceKey.create((ResourceKey<? extends Registry<T>>) registry,
                        MusicBox.id(name));
                WritableRegistry<T> live = (WritableRegistry<T>) BuiltInRegistries.REGISTRY
                        .getValue(registry.location());
                return live.createRegistrationLookup().getOrThrow(key);
            }
        };
    }

    @Override
    public CreativeModeTab.Builder tabBuilder() {
        return CreativeModeTab.builder();
    }

    @Override
    public <T extends BlockEntity> BlockEntityType<T> blockEntityType(BiFunction<BlockPos, BlockState, T> factory,
            Block block) {
        // The resulting type accepts only the one given block.
        return new BlockEntityType<>(factory::apply, Set.of(block));
    }

    @Override
    public <M extends AbstractContainerMenu> Supplier<MenuType<M>> registerMenu(String name, MenuFactory<M> factory) {
        // IForgeMenuType lets the client-side factory receive the extra buffer that openMenu
        // writes.
        return register(Keys.MENU, name, () -> IForgeMenuType.create(factory::create));
    }

    @Override
    public void openMenu(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> openData) {
        // Forge's overload writes openData into the open-screen packet so the client menu factory
        // can read it back.
        player.openMenu(provider, openData);
    }

    @Override
    public <P> void registerClientbound(String name, Class<P> type, BiConsumer<P, FriendlyByteBuf> writer,
            Function<FriendlyByteBuf, P> reader, Consumer<P> handler) {
        // Post-increment hands out 0, 1, 2 and so on in call order; consumerMainThread runs the
        // handler on the game thread rather than the network thread.
        CHANNEL.messageBuilder(type, nextPacketId++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder((payload, buf) -> writer.accept(payload, buf))
                .decoder(buf -> reader.apply(buf))
                .consumerMainThread((payload, ctx) -> handler.accept(payload))
                .add();
    }

    @Override
    public <P> void registerServerbound(String name, Class<P> type, BiConsumer<P, FriendlyByteBuf> writer,
            Function<FriendlyByteBuf, P> reader, BiConsumer<P, ServerPlayer> handler) {
        CHANNEL.messageBuilder(type, nextPacketId++, NetworkDirection.PLAY_TO_SERVER)
                .encoder((payload, buf) -> writer.accept(payload, buf))
                .decoder(buf -> reader.apply(buf))
                .consumerMainThread((payload, ctx) -> {
                    // The sender is null when the packet did not arrive from a player connection;
                    // such packets are dropped without calling the handler.
                    ServerPlayer player = ctx.getSender();
                    if (player != null) {
                        handler.accept(payload, player);
                    }
                })
                .add();
    }

    @Override
    public void sendToPlayer(ServerPlayer player, Object payload) {
        // Targets only this player's connection.
        CHANNEL.send(payload, PacketDistributor.PLAYER.with(player));
    }

    @Override
    public void sendToServer(Object payload) {
        CHANNEL.send(payload, PacketDistributor.SERVER.noArg());
    }
}
