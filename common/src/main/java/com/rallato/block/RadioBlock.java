/*
 * One block class serves both the music box and the speaker. Each block gets a RadioBlockEntity,
 * and using the block on the server opens that entity's menu, writing the position into the
 * opening data so the client menu can read it back.
 */
package com.rallato.block;

import com.rallato.platform.Services;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class RadioBlock extends Block implements EntityBlock {
    public RadioBlock() {
        super(Properties.of());
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new RadioBlockEntity(pos, state);
    }

    @Override
    public InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player) {
        if (player instanceof ServerPlayer serverPlayer) {
            Services.PLATFORM.openMenu(serverPlayer, (MenuProvider) level.getBlockEntity(pos),
                    buf -> buf.writeBlockPos(pos));
        }
        // SUCCESS is returned on both sides, including the client, where nothing is opened.
        return InteractionResult.SUCCESS;
    }
}
