// Stand-in for Forge.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public enum PacketDistributor {
    PLAYER, SERVER;
    /**
     * The returned target does not record which distributor created it.
     */
    public PacketTarget with(ServerPlayer player) { return new PacketTarget(player); }
    public PacketTarget noArg() { return new PacketTarget(null); }
    public record PacketTarget(ServerPlayer player) {}
}
