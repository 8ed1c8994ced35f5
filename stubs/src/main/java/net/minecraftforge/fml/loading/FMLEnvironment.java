// Stand-in for Forge.
package net.minecraftforge.fml.loading;

public interface FMLEnvironment {
    /**
     * Always CLIENT.
     */
    Dist dist = Dist.CLIENT;
    enum Dist { CLIENT; public boolean isClient() { return this == CLIENT; } }
}
