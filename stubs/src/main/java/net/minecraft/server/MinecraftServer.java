// Stand-in for the game.
package net.minecraft.server;

import java.util.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent.*;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

public class MinecraftServer {
    final PlayerList playerList = new PlayerList();
    public MinecraftServer() { ServerLifecycleHooks.currentServer = this; }
    public PlayerList getPlayerList() { return playerList; }
    /**
     * Join is not a game method: it adds a player with a random UUID and posts the logged-in event
     * at once.
     */
    public ServerPlayer join() {
        ServerPlayer player = new ServerPlayer(this, UUID.randomUUID());
        playerList.add(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }
    public void tick() { for (Phase phase : Phase.values()) MinecraftForge.EVENT_BUS.post(new ServerTickEvent(phase)); }
    public void stop() { MinecraftForge.EVENT_BUS.post(new ServerStoppedEvent()); }
    public static class PlayerList extends ArrayList<ServerPlayer> {
        public List<ServerPlayer> getPlayers() { return this; }
        public ServerPlayer getPlayer(UUID id) { return stream().filter(player -> player.getUUID().equals(id)).findAny().orElse(null); }
    }
}
