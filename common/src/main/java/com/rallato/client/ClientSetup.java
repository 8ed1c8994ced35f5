/*
 * Mirrors on the client which positions the server says are on, and plays a tune read from a
 * config file. Every fifth client tick, while some music box is on, the next note sounds at every
 * on position. init must run before tick, which reads the tune; the note index and tick count are
 * static and keep running across toggles.
 */
package com.rallato.client;

import com.rallato.platform.Services;
import com.rallato.registry.ModBlockEntities;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.sounds.*;
import net.minecraft.world.level.Level;

/** Client side: the positions switched on, and the tune. */
public final class ClientSetup {
    private static final String DEFAULT_TUNE = "6 6 13 13 15 15 13 11 11 10 10 8 8 6";
    private static final Set<BlockPos> ON = new HashSet<>();
    private static int[] tune;
    private static int ticks;
    private static int note;

    public record Playing(BlockPos pos, boolean on) {
        public void write(FriendlyByteBuf buf) {
            buf.writeBlockPos(pos);
            buf.writeBoolean(on);
        }

        public static Playing read(FriendlyByteBuf buf) {
            return new Playing(buf.readBlockPos(), buf.readBoolean());
        }
    }

    public static void init() {
        Path file = Services.PLATFORM.configDir().resolve("musicboxradio.txt");
        try {
            if (Files.notExists(file)) {
                Files.writeString(file, DEFAULT_TUNE);
            }
            tune = notes(Files.readString(file));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // A file with no valid note falls back to the default tune, so the modulo in tick never
        // gets a zero length.
        if (tune.length == 0) {
            tune = notes(DEFAULT_TUNE);
        }
    }

    private static int[] notes(String text) {
        // Keeps only whole tokens from 0 to 24: an optional leading 1 before one digit gives 0 to
        // 19, and the second branch gives 20 to 24; for example "x 30 24" gives [24].
        return Arrays.stream(text.split("\\s+")).filter(n -> n.matches("1?\\d|2[0-4]")).mapToInt(Integer::parseInt)
                .toArray();
    }

    public static void playing(Playing packet) {
        if (packet.on()) {
            ON.add(packet.pos());
        } else {
            ON.remove(packet.pos());
        }
    }

    public static boolean isOn(BlockPos pos) {
        return ON.contains(pos);
    }

    public static boolean musicBoxOn() {
        Level level = Minecraft.getInstance().level;
        // Each on position is looked up in the current level; a position with no block entity, or
        // with a speaker, doesn't count.
        return ON.stream().map(level::getBlockEntity)
                .anyMatch(entity -> entity != null && entity.getType() == ModBlockEntities.MUSIC_BOX.get());
    }

    public static void tick() {
        Level level = Minecraft.getInstance().level;
        if (level != null && ++ticks % 5 == 0 && musicBoxOn()) {
            // The pitch doubles for every 12 steps above 12: note 24 gives 2, and note 6 gives
            // 2^(-0.5), about 0.71.
            float pitch = (float) Math.pow(2, (tune[note++ % tune.length] - 12) / 12.0);
            ON.forEach(pos -> level.playLocalSound(pos, SoundEvents.NOTE_BLOCK_HARP.value(), SoundSource.RECORDS, 3,
                    pitch, false));
        }
    }
}
