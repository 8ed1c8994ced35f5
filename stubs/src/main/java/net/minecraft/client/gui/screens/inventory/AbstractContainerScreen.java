// Stand-in for the game.
package net.minecraft.client.gui.screens.inventory;

import java.util.*;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public abstract class AbstractContainerScreen<T> {
    public final List<Button> renderables = new ArrayList<>();
    protected final T menu;
    protected final Component title;
    protected int width, height;
    public AbstractContainerScreen(T menu, Inventory inventory, Component title) { this.menu = menu; this.title = title; }
    public void init(int width, int height) { this.width = width; this.height = height; init(); }
    protected abstract void init();
    protected Button addRenderableWidget(Button button) { renderables.add(button); return button; }
    /**
     * render only calls renderBg here; Minecraft's also draws widgets, slots and labels.
     */
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { renderBg(graphics, partialTick, mouseX, mouseY); }
    protected abstract void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);
    public Component getTitle() { return title; }
    public T getMenu() { return menu; }
}
