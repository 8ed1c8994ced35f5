/*
 * Registers one menu type per block; each client factory reads the block position that RadioBlock
 * wrote into the opening data.
 */
package com.rallato.registry;

import com.rallato.menu.RadioMenu;
import com.rallato.platform.Services;

import java.util.function.Supplier;

import net.minecraft.world.inventory.MenuType;

public final class ModMenus {
    public static final Supplier<MenuType<RadioMenu>> MUSIC_BOX = Services.PLATFORM.registerMenu("music_box",
            (id, inventory, data) -> new RadioMenu(ModMenus.MUSIC_BOX.get(), id, data.readBlockPos()));
    public static final Supplier<MenuType<RadioMenu>> SPEAKER = Services.PLATFORM.registerMenu("speaker",
            (id, inventory, data) -> new RadioMenu(ModMenus.SPEAKER.get(), id, data.readBlockPos()));

    public static void init() {
    }
}
