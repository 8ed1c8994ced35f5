// Stand-in for the game.
package net.minecraft.client;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.List;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent.*;

public class Minecraft {
    static final Minecraft INSTANCE = new Minecraft();
    /**
     * level is never null here, unlike Minecraft, where it is null outside a world.
     */
    public final Level level = new Level();
    public ServerPlayer player;
    public AbstractContainerScreen<?> screen;
    public static Minecraft getInstance() { return INSTANCE; }
    /**
     * Only posts client tick events here; Minecraft's tick also runs the world and screens.
     */
    public void tick() { for (Phase phase : Phase.values()) MinecraftForge.EVENT_BUS.post(new ClientTickEvent(phase)); }
    public BlockPos use(Block block, int x) {
        BlockPos pos = new BlockPos(x, 64, 0);
        level.put(pos, ((EntityBlock) block).newBlockEntity(pos, block.defaultBlockState()));
        block.useWithoutItem(null, level, pos, player);
        return pos;
    }
    public String press() {
        screen.renderables.get(0).onPress();
        screen.render(null, 0, 0, 0);
        return screen.renderables.get(0).getMessage().getString();
    }
    public List<Float> render(BlockPos pos) {
        Font font = new Font();
        BlockEntityRendererProvider.PROVIDERS.get(level.get(pos).getType()).create(new BlockEntityRendererProvider.Context(font))
                .render(level.get(pos), 0.5f, new PoseStack(), null, 0, 0);
        return font.drawn;
    }
}
