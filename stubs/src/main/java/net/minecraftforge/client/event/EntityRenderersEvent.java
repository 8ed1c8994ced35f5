// Stand-in for Forge.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.level.block.entity.BlockEntityType;

public interface EntityRenderersEvent {
    class RegisterRenderers {
        public void registerBlockEntityRenderer(BlockEntityType<?> type, BlockEntityRendererProvider provider) {
            // In this stub the provider goes into a static map rather than the game's renderer
            // registry.
            BlockEntityRendererProvider.PROVIDERS.put(type, provider);
        }
    }
}
