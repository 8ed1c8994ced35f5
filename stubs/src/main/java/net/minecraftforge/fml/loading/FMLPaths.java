// Stand-in for Forge.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;
    public static Path gameDir;
    /**
     * Throws until gameDir is set.
     */
    public Path get() { return gameDir.resolve("config"); }
}
