/*
 * The same screen as the music box, with the label keys on and off instead of stop and play.
 */
package com.rallato.client;

import com.rallato.menu.RadioMenu;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class SpeakerScreen extends MusicBoxScreen {
    public SpeakerScreen(RadioMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }

    @Override
    String label(boolean on) {
        return on ? "off" : "on";
    }
}
