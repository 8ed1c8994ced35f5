// Stand-in for the game.
package net.minecraft.sounds;

import net.minecraft.core.Holder;

public interface SoundEvents {
    Holder<SoundEvent> NOTE_BLOCK_HARP = SoundEvent::new;
}
