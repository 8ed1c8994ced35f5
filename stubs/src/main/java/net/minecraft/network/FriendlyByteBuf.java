// Stand-in for the game.
package net.minecraft.network;

import io.netty.buffer.*;
import net.minecraft.core.BlockPos;

/**
 * Writes block positions as three ints; the game packs them into one long.
 */
public class FriendlyByteBuf extends DuplicatedByteBuf {
    public FriendlyByteBuf(ByteBuf source) { super(source); }
    public void writeBlockPos(BlockPos pos) { writeInt(pos.x()).writeInt(pos.y()).writeInt(pos.z()); }
    public BlockPos readBlockPos() { return new BlockPos(readInt(), readInt(), readInt()); }
}
