// Stand-in for the game.
package net.minecraft.world.inventory;

public abstract class AbstractContainerMenu {
    final MenuType<?> menuType;
    /**
     * Drops the container id, which the game keeps.
     */
    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) { this.menuType = menuType; }
    public MenuType<?> getType() { return menuType; }
}
