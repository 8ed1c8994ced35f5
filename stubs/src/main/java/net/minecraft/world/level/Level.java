// Stand-in for the game.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.*;
import net.minecraft.world.level.block.entity.BlockEntity;

public class Level extends HashMap<BlockPos, BlockEntity> {
    public final List<Sound> sounds = new ArrayList<>();
    public BlockEntity getBlockEntity(BlockPos pos) { return get(pos); }
    /**
     * Only records the position and pitch; no sound plays.
     */
    public void playLocalSound(BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch, boolean delay) {
        sounds.add(new Sound(pos, pitch));
    }
    public record Sound(BlockPos pos, float pitch) {}
}
