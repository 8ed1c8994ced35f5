// Stand-in for the game.
package net.minecraft.resources;

import net.minecraft.core.Registry;

/**
 * Create drops the registry name, which the game's keys keep.
 */
public record ResourceKey<T>(ResourceLocation location) {
    public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation id) { return new ResourceKey<>(id); }
    public static <T> ResourceKey<Registry<T>> createRegistryKey(ResourceLocation id) { return new ResourceKey<>(id); }
}
