/*
 * Draws a note symbol above a block entity while its position is in the client's on set; the
 * speaker renderer narrows that test by overriding playing.
 */
package com.rallato.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.rallato.block.RadioBlockEntity;
import com.rallato.client.ClientSetup;

import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.core.BlockPos;

public class MusicBoxRenderer implements BlockEntityRenderer<RadioBlockEntity> {
    private final Font font;

    public MusicBoxRenderer(BlockEntityRendererProvider.Context context) {
        font = context.getFont();
    }

    boolean playing(BlockPos pos) {
        return ClientSetup.isOn(pos);
    }

    @Override
    public void render(RadioBlockEntity entity, float partialTick, PoseStack poseStack, MultiBufferSource buffers,
            int light, int overlay) {
        if (playing(entity.getBlockPos())) {
            poseStack.pushPose();
            // Moves a quarter block above the top centre. The negative x and y scale turns the
            // text upright and facing the right way, at a fortieth of a block per font unit.
            poseStack.translate(0.5, 1.25, 0.5);
            poseStack.scale(-0.025f, -0.025f, 0.025f);
            font.drawInBatch("\u266a", -3, 0, 0xFFFFFF, false, poseStack.last().pose(), buffers,
                    Font.DisplayMode.NORMAL, 0, light);
            poseStack.popPose();
        }
    }
}
