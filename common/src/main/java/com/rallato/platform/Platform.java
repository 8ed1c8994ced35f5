/*
 * Lists the loader-specific services the common code calls: config folder and mod lookup, deferred
 * registration that returns references, building block entity and menu types, opening menus with
 * extra data, and registering and sending packets. Services finds the implementation.
 */
package com.rallato.platform;

import java.nio.file.Path;
import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

/** What the mod needs from its loader. */
public interface Platform {
    Path configDir();

    boolean isModLoaded(String modId);

    <T> RegistryRef<T> register(ResourceKey<? extends Registry<? super T>> registry, String name, Supplier<T> factory);

    CreativeModeTab.Builder tabBuilder();

    <T extends BlockEntity> BlockEntityType<T> blockEntityType(BiFunction<BlockPos, BlockState, T> factory,
            Block block);

    <M extends AbstractContainerMenu> Supplier<MenuType<M>> registerMenu(String name, MenuFactory<M> factory);

    /**
     * openData writes extra bytes for the client; RadioBlock writes the position there, and the
     * ModMenus factories read it back from data.
     */
    void openMenu(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> openData);

    <P> void registerClientbound(String name, Class<P> type, BiConsumer<P, FriendlyByteBuf> writer,
            Function<FriendlyByteBuf, P> reader, Consumer<P> handler);

    <P> void registerServerbound(String name, Class<P> type, BiConsumer<P, FriendlyByteBuf> writer,
            Function<FriendlyByteBuf, P> reader, BiConsumer<P, ServerPlayer> handler);

    /**
     * The packet's class is expected to match a type registered for that direction; sendToServer
     * likewise pairs with registerServerbound.
     */
    void sendToPlayer(ServerPlayer player, Object packet);

    void sendToServer(Object packet);

    interface MenuFactory<M extends AbstractContainerMenu> {
        /**
         * Builds the client-side menu from the bytes that openMenu wrote.
         */
        M create(int id, Inventory inventory, FriendlyByteBuf data);
    }
}
