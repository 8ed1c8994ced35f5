// Stand-in for the game.
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.client.renderer.MultiBufferSource;
import org.joml.Matrix4f;

public class Font {
    public final List<Float> drawn = new ArrayList<>();
    /**
     * Draws nothing here and only records the pose's y translation.
     */
    public void drawInBatch(String text, float x, float y, int color, boolean shadow, Matrix4f pose, MultiBufferSource buffers,
            DisplayMode mode, int background, int light) { drawn.add(pose.m31()); }
    public enum DisplayMode { NORMAL }
}
