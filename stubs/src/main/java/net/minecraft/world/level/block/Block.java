// Stand-in for the game.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    public Block(Properties properties) {}
    public BlockState defaultBlockState() { return new BlockState(this); }
    public Component getName() { return Component.translatable("block." + BuiltInRegistries.BLOCK.getKey(this).toLanguageKey()); }
    /**
     * Returns null where the game's default returns PASS.
     */
    public InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player) { return null; }
    public static class Properties {
        public static Properties of() { return new Properties(); }
    }
}
