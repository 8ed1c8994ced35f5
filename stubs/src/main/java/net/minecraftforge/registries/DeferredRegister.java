// Stand-in for Forge.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.*;
import net.minecraftforge.eventbus.api.IEventBus;

public record DeferredRegister<T>(ResourceKey<? extends Registry<T>> key, String modid, List<Runnable> entries) {
    public static <B> DeferredRegister<B> create(ResourceKey<? extends Registry<B>> key, String modid) {
        return new DeferredRegister<>(key, modid, new ArrayList<>());
    }
    /**
     * There is no duplicate-name check here, unlike Forge, which throws.
     */
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> sup) {
        RegistryObject<I> object = new RegistryObject<>();
        entries.add(() -> BuiltInRegistries.<I>registry(key.location())
                .put(ResourceLocation.fromNamespaceAndPath(modid, name), object.value = sup.get()));
        return object;
    }
    public void register(IEventBus bus) { bus.addListener(null, false, RegisterEvent.class, event -> entries.forEach(Runnable::run)); }
    public static class RegisterEvent {}
}
