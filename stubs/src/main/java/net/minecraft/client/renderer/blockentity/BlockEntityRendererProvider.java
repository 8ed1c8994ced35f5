// Stand-in for the game.
package net.minecraft.client.renderer.blockentity;

import java.util.*;
import net.minecraft.client.gui.Font;
import net.minecraft.world.level.block.entity.BlockEntityType;

public interface BlockEntityRendererProvider<T> {
    Map<BlockEntityType<?>, BlockEntityRendererProvider> PROVIDERS = new HashMap<>();
    BlockEntityRenderer<T> create(Context context);
    /**
     * Context carries only the font here.
     */
    record Context(Font getFont) {}
}
