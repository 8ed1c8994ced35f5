// Stand-in for the game.
package net.minecraft.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public record MenuType<T>(MenuSupplier<T> constructor) {
    public T create(int id, Inventory inventory, FriendlyByteBuf data) { return constructor.create(id, inventory, data); }
    public interface MenuSupplier<T> {
        T create(int id, Inventory inventory, FriendlyByteBuf data);
    }
}
