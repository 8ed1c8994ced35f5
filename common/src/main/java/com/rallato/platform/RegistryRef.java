/*
 * A registered entry that is read lazily through get; holder gives its registry holder.
 */
package com.rallato.platform;

import java.util.function.Supplier;

import net.minecraft.core.Holder;

public interface RegistryRef<T> extends Supplier<T> {
    Holder<T> holder();
}
