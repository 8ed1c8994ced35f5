// Stand-in for the game.
package net.minecraft.core;

public class WritableRegistry<T> extends Registry<T> {
    public Registry<T> createRegistrationLookup() { return this; }
}
