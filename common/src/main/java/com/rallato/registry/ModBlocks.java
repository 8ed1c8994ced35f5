/*
 * Registers the two blocks, a block item for each, and a creative tab that lists those items.
 */
package com.rallato.registry;

import com.rallato.block.RadioBlock;
import com.rallato.platform.*;

import java.util.*;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;

public final class ModBlocks {
    /**
     * ITEMS is declared first so it already exists when block() adds to it during the fields
     * below; declared after them, it would still be null there.
     */
    private static final List<RegistryRef<Item>> ITEMS = new ArrayList<>();
    public static final RegistryRef<Block> MUSIC_BOX = block("music_box");
    public static final RegistryRef<Block> SPEAKER = block("speaker");
    public static final RegistryRef<CreativeModeTab> TAB = Services.PLATFORM.register(Keys.CREATIVE_MODE_TAB, "tab",
            () -> Services.PLATFORM.tabBuilder().title(Component.translatable("itemGroup.musicboxradio"))
                    .displayItems((parameters, output) -> ITEMS.forEach(item -> output.accept(item.get()))).build());

    public static void init() {
    }

    private static RegistryRef<Block> block(String name) {
        RegistryRef<Block> block = Services.PLATFORM.register(Keys.BLOCK, name, RadioBlock::new);
        // The item calls block.get() only when its supplier runs, after the block exists.
        ITEMS.add(Services.PLATFORM.register(Keys.ITEM, name, () -> new BlockItem(block.get(), new Item.Properties())));
        return block;
    }
}
