// Stand-in for the game.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.MenuType;

public interface MenuScreens {
    Map<MenuType<?>, ScreenConstructor> SCREENS = new HashMap<>();
    /**
     * A repeated type is overwritten here; Minecraft throws instead.
     */
    static <M> void register(MenuType<? extends M> type, ScreenConstructor<M> constructor) { SCREENS.put(type, constructor); }
    interface ScreenConstructor<M> {
        AbstractContainerScreen<?> create(M menu, Inventory inventory, Component title);
    }
}
