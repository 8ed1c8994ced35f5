// Stand-in for the game.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

public class Registry<T> extends HashMap<ResourceLocation, T> {
    public T getValue(ResourceLocation id) { return get(id); }
    /**
     * Throws on unknown values; Minecraft's gives null or a default.
     */
    public ResourceLocation getKey(T value) { return keySet().stream().filter(id -> get(id) == value).findAny().get(); }
    public Holder<T> getOrThrow(ResourceKey<T> key) {
        T value = Optional.ofNullable(get(key.location())).orElseThrow(IllegalStateException::new);
        return () -> value;
    }
}
