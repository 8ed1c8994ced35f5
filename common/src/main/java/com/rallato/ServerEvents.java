/*
 * Tracks on the server which positions are switched on, and tells clients. A toggle packet flips a
 * position and the new state goes to every player. Each login is queued, and at the next server
 * tick that player is sent every on position. Both static collections are cleared when the server
 * stops.
 */
package com.rallato;

import com.rallato.client.ClientSetup.Playing;
import com.rallato.platform.Services;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

/** Server side: the positions switched on. */
public final class ServerEvents {
    private static final Set<BlockPos> ON = new HashSet<>();
    private static final Queue<UUID> JOINED = new ArrayDeque<>();

    public record Toggle(BlockPos pos) {
        void write(FriendlyByteBuf buf) {
            buf.writeBlockPos(pos);
        }

        static Toggle read(FriendlyByteBuf buf) {
            return new Toggle(buf.readBlockPos());
        }
    }

    static void toggle(Toggle packet, ServerPlayer sender) {
        // Flips the state: an on position is removed, so the state is false; an off one is added,
        // so the state is true.
        Playing playing = new Playing(packet.pos(), !ON.remove(packet.pos()) && ON.add(packet.pos()));
        sender.server.getPlayerList().getPlayers().forEach(player -> Services.PLATFORM.sendToPlayer(player, playing));
    }

    public static void onLogin(UUID id) {
        JOINED.add(id);
    }

    public static void onServerTick(MinecraftServer server) {
        for (UUID id; (id = JOINED.poll()) != null; ) {
            ServerPlayer player = server.getPlayerList().getPlayer(id);
            // A player who left before the tick gives null and is skipped.
            if (player != null) {
                ON.forEach(pos -> Services.PLATFORM.sendToPlayer(player, new Playing(pos, true)));
            }
        }
    }

    public static void onServerStopped() {
        ON.clear();
        JOINED.clear();
    }
}
