/*
 * Screen for both blocks' menus. Its one centred button sends a toggle for the menu's position to
 * the server. The label is recomputed from the client's on set each time the background renders,
 * so it changes only once the server's playing packet arrives.
 */
package com.rallato.client;

import com.rallato.ServerEvents.Toggle;
import com.rallato.menu.RadioMenu;
import com.rallato.platform.Services;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class MusicBoxScreen extends AbstractContainerScreen<RadioMenu> {
    private Button button;

    public MusicBoxScreen(RadioMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }

    /**
     * Gives the translation key suffix for the current state; the speaker screen overrides it.
     */
    String label(boolean on) {
        return on ? "stop" : "play";
    }

    private Component label() {
        return Component.translatable("gui.musicboxradio." + label(ClientSetup.isOn(menu.getPos())));
    }

    @Override
    protected void init() {
        button = addRenderableWidget(Button.builder(label(),
                pressed -> Services.PLATFORM.sendToServer(new Toggle(menu.getPos())))
                .bounds(width / 2 - 50, height / 2 - 10, 100, 20).build());
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        button.setMessage(label());
    }
}
