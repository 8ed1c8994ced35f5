/*
 * Block entity shared by both blocks; it takes its type, display name and menu type from the block
 * it sits in, so a music box gets the music box types and any other block the speaker ones.
 */
package com.rallato.block;

import com.rallato.menu.RadioMenu;
import com.rallato.registry.*;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class RadioBlockEntity extends BlockEntity implements MenuProvider {
    public RadioBlockEntity(BlockPos pos, BlockState state) {
        super((state.getBlock() == ModBlocks.MUSIC_BOX.get() ? ModBlockEntities.MUSIC_BOX
                : ModBlockEntities.SPEAKER).get(), pos, state);
    }

    @Override
    public Component getDisplayName() {
        return getBlockState().getBlock().getName();
    }

    @Override
    public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
        // The menu type follows the entity type chosen in the constructor, and the menu carries
        // the block's position for the screen.
        return new RadioMenu((getType() == ModBlockEntities.MUSIC_BOX.get() ? ModMenus.MUSIC_BOX
                : ModMenus.SPEAKER).get(), id, getBlockPos());
    }
}
