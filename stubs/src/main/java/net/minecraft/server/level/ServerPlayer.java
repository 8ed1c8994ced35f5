// Stand-in for the game.
package net.minecraft.server.level;

import io.netty.buffer.Unpooled;
import java.util.UUID;
import java.util.function.Consumer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MenuType;

public class ServerPlayer extends Player {
    public final MinecraftServer server;
    public ServerPlayer(MinecraftServer server, UUID id) { super(id); this.server = server; }
    /**
     * Unlike the game, which sends the menu to the client, this builds the client screen directly
     * with container id 1.
     */
    public void openMenu(MenuProvider provider, Consumer<FriendlyByteBuf> extraData) {
        MenuType<?> type = provider.createMenu(1, null, this).getType();
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        extraData.accept(buf);
        Minecraft client = Minecraft.getInstance();
        client.screen = MenuScreens.SCREENS.get(type).create(type.create(1, null, buf), null, provider.getDisplayName());
        client.screen.init(320, 240);
    }
}
