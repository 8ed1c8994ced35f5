// Stand-in for Forge.
package net.minecraftforge.fml;

import java.util.HashSet;

public class ModList extends HashSet<String> {
    static final ModList INSTANCE = new ModList();
    public static ModList get() { return INSTANCE; }
    /**
     * Returns false until the id is added to INSTANCE.
     */
    public boolean isLoaded(String modId) { return contains(modId); }
}
