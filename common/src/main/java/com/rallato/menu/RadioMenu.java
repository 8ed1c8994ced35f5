/*
 * Menu with no slots; it only carries the block position that the screen toggles.
 */
package com.rallato.menu;

import net.minecraft.core.BlockPos;
import net.minecraft.world.inventory.*;

public class RadioMenu extends AbstractContainerMenu {
    private final BlockPos pos;

    public RadioMenu(MenuType<?> type, int id, BlockPos pos) {
        super(type, id);
        this.pos = pos;
    }

    public BlockPos getPos() {
        return pos;
    }
}
