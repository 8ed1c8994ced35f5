// Stand-in for the game.
package net.minecraft.core.registries;

import net.minecraft.core.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public interface BuiltInRegistries {
    Registry<Registry<?>> REGISTRY = new WritableRegistry<>();
    /**
     * Starts empty here, unlike Minecraft's block registry, which holds the vanilla blocks.
     */
    Registry<Block> BLOCK = registry(ResourceLocation.withDefaultNamespace("block"));
    static <T> Registry<T> registry(ResourceLocation id) {
        return (Registry<T>) REGISTRY.computeIfAbsent(id, key -> new WritableRegistry<>());
    }
}
