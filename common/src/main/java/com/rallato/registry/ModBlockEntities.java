/*
 * Registers one block entity type per block; both build RadioBlockEntity, and each is tied to its
 * own block.
 */
package com.rallato.registry;

import com.rallato.block.RadioBlockEntity;
import com.rallato.platform.*;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class ModBlockEntities {
    public static final RegistryRef<BlockEntityType<RadioBlockEntity>> MUSIC_BOX = type("music_box",
            ModBlocks.MUSIC_BOX);
    public static final RegistryRef<BlockEntityType<RadioBlockEntity>> SPEAKER = type("speaker", ModBlocks.SPEAKER);

    public static void init() {
    }

    private static RegistryRef<BlockEntityType<RadioBlockEntity>> type(String name, RegistryRef<Block> block) {
        // The block is read inside the supplier, so the block must already be registered when the
        // loader builds this type.
        return Services.PLATFORM.register(Keys.BLOCK_ENTITY_TYPE, name,
                () -> Services.PLATFORM.blockEntityType(RadioBlockEntity::new, block.get()));
    }
}
