/*
 * A speaker shows its note only while it is on and some music box in the level is on as well,
 * matching when sound plays.
 */
package com.rallato.client.render;

import com.rallato.client.ClientSetup;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.BlockPos;

public class SpeakerRenderer extends MusicBoxRenderer {
    public SpeakerRenderer(BlockEntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    boolean playing(BlockPos pos) {
        return super.playing(pos) && ClientSetup.musicBoxOn();
    }
}
