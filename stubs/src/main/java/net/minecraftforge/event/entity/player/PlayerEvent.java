// Stand-in for Forge.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;

public interface PlayerEvent {
    record PlayerLoggedInEvent(Player getEntity) {}
}
