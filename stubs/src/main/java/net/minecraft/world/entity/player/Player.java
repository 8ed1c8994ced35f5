// Stand-in for the game.
package net.minecraft.world.entity.player;

import java.util.UUID;

public class Player {
    final UUID id;
    public Player(UUID id) { this.id = id; }
    public UUID getUUID() { return id; }
}
