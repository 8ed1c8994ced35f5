/*
 * Implements Platform for Fabric: entries go into the built-in registries under MusicBox ids,
 * block entity types and menus are built with Fabric helpers, and packets travel through typed
 * channels. Each payload class gets a Channel that holds its writer, reader and a stream codec;
 * the register methods index channels by exact payload class, the send methods look the channel up
 * and wrap the object in a Packet record, and the codec writes or reads only the inner payload.
 * Clientbound channels are also kept in a list that FabricClient walks once at startup to attach
 * receivers.
 */
package com.rallato.platform.fabric;

import com.rallato.MusicBox;
import com.rallato.platform.Platform;
import com.rallato.platform.RegistryRef;
import com.rallato.registry.Keys;

import io.netty.buffer.Unpooled;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1761;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3908;
import net.minecraft.class_3917;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/** Fabric implementations of the {@link com.rallato.platform platform} abstractions. */
public final class FabricPlatform implements Platform {

    /**
     * Package-private so FabricClient can read it; only registerClientbound adds to it, and a name
     * registered twice appears twice.
     */
    final List<Channel<?>> clientbound = new ArrayList<>();
    /**
     * Keyed by exact runtime class, so a subclass of a registered payload class is not found;
     * registering a class again replaces its earlier channel.
     */
    private final Map<Class<?>, Channel<?>> channelsByType = new HashMap<>();

    @Override
    public Path configDir() {
        return FabricLoader.getInstance().getConfigDir();
    }

    @Override
    public boolean isModLoaded(String modId) {
        return FabricLoader.getInstance().isModLoaded(modId);
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public <T> RegistryRef<T> register(class_5321<? extends class_2378<? super T>> registry,
                                       String name, Supplier<T> factory) {
        // Look the target registry up by the identifier of its key.
        class_2378<T> target = (class_2378<T>) class_7923.field_41167.method_63535(registry.method_29177());
        class_2960 id = MusicBox.id(name);
        // The factory runs once, here, and get() returns that same instance from then on, while
        // holder() looks the entry up again through target.method_46747 on each call.
        T value = class_2378.method_10230(target, id, factory.get());
        // The raw cast lets a key typed to T be built from the wider registry key, sharing the id
        // the value was registered under.
        class_5321<T> key = class_5321.method_29179((class_5321) registry, id);
        return new RegistryRef<>() {
            @Override
            public T get() {
                return value;
            }

            @Override
            public class_6880<T> holder() {
                return target.method_46747(key);
            }
        };
    }

    @Override
    public class_1761.class_7913 tabBuilder() {
        return FabricItemGroup.builder();
    }

    @Override
    public <T extends class_2586> class_2591<T> blockEntityType(
            BiFunction<class_2338, class_2680, T> factory, class_2248 block) {
        // factory::apply adapts the BiFunction to the factory interface that
        // FabricBlockEntityTypeBuilder.create expects.
        return FabricBlockEntityTypeBuilder.create(factory::apply, block).build();
    }

    @Override
    public <M extends class_1703> Supplier<class_3917<M>> registerMenu(
            String name, MenuFactory<M> factory) {
        return register(Keys.MENU, name, () -> new ExtendedScreenHandlerType<>(
                (id, inv, data) -> factory.create(id, inv, new class_2540(Unpooled.wrappedBuffer(data))),
                class_9135.field_48987));
    }

    @Override
    public void openMenu(class_3222 player, class_3908 provider,
                         Consumer<class_2540> openData) {
        class_2540 buf = PacketByteBufs.create();
        openData.accept(buf);
        // The array is sized to exactly the readable bytes openData wrote, for example 12 bytes
        // for a 12-byte write, and then passed to buf.method_52979.
        byte[] data = new byte[buf.readableBytes()];
        buf.method_52979(data);

        // The title and the menu come from provider, and only the byte array is added, so the
        // captured bytes are what getScreenOpeningData returns for that opening.
        player.method_17355(new ExtendedScreenHandlerFactory<byte[]>() {
            @Override
            public byte[] getScreenOpeningData(class_3222 target) {
                return data;
            }

            @Override
            public class_2561 method_5476() {
                return provider.method_5476();
            }

            @Override
            public class_1703 createMenu(int id, class_1661 inventory, class_1657 opener) {
                return provider.createMenu(id, inventory, opener);
            }
        });
    }

    @Override
    public <P> void registerClientbound(String name, Class<P> type,
                                        BiConsumer<P, class_2540> writer,
                                        Function<class_2540, P> reader,
                                        Consumer<P> clientHandler) {
        Channel<P> channel = new Channel<>(MusicBox.id(name), writer, reader);
        // Only clientbound channels get a handler; for serverbound ones clientHandler stays null
        // and the handler goes straight to the server receiver.
        channel.clientHandler = clientHandler;
        clientbound.add(channel);
        channelsByType.put(type, channel);
        PayloadTypeRegistry.playS2C().register(channel.type, channel.codec);
    }

    @Override
    public <P> void registerServerbound(String name, Class<P> type,
                                        BiConsumer<P, class_2540> writer,
                                        Function<class_2540, P> reader,
                                        BiConsumer<P, class_3222> serverHandler) {
        Channel<P> channel = new Channel<>(MusicBox.id(name), writer, reader);
        // Serverbound channels stay out of the clientbound list; the receiver passes the unwrapped
        // payload and ctx.player(), the player whose connection it came in on.
        channelsByType.put(type, channel);
        PayloadTypeRegistry.playC2S().register(channel.type, channel.codec);
        ServerPlayNetworking.registerGlobalReceiver(channel.type,
                (payload, ctx) -> serverHandler.accept(payload.payload(), ctx.player()));
    }

    @Override
    public void sendToPlayer(class_3222 player, Object packet) {
        // wrap throws IllegalArgumentException for an unregistered payload class before anything
        // is sent.
        ServerPlayNetworking.send(player, wrap(packet));
    }

    @Override
    public void sendToServer(Object packet) {
        ClientPlayNetworking.send(wrap(packet));
    }

    private Channel<?> channel(Object packet) {
        // The lookup uses getClass, so a payload must be an instance of exactly the class it was
        // registered with.
        Channel<?> channel = channelsByType.get(packet.getClass());
        if (channel == null) {
            throw new IllegalArgumentException("Unregistered packet " + packet.getClass().getName());
        }
        return channel;
    }

    /**
     * Packet is built raw because the channel's P is unknown here; the object matches it only
     * because the channel was found by the object's own class.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private class_8710 wrap(Object packet) {
        return new Packet(channel(packet), packet);
    }

    /** A custom payload generic enough to cover any registered channel. */
    record Packet<P>(Channel<P> channel, P payload) implements class_8710 {
        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return channel.type;
        }
    }

    /** A registered channel: payload type, stream codec, writer and reader. */
    static final class Channel<P> {
        final class_2960 id;
        final BiConsumer<P, class_2540> writer;
        final Function<class_2540, P> reader;
        Consumer<P> clientHandler;
        final class_8710.class_9154<Packet<P>> type;
        final class_9139<class_9129, Packet<P>> codec;

        Channel(class_2960 id, BiConsumer<P, class_2540> writer,
                Function<class_2540, P> reader) {
            this.id = id;
            this.writer = writer;
            this.reader = reader;
            this.type = new class_8710.class_9154<>(id);
            // Encoding writes only the payload with writer; decoding reads it with reader and
            // wraps it in a Packet bound to this channel, and the captured this is used only when
            // a packet is decoded, after construction has finished.
            this.codec = class_9139.method_56437(
                    (buf, packet) -> writer.accept(packet.payload(), buf),
                    buf -> new Packet<>(this, reader.apply(buf)));
        }

        /**
         * The unchecked cast means an object of the wrong class fails only once writer uses it,
         * with a ClassCastException raised inside the writer.
         */
        @SuppressWarnings("unchecked")
        class_2540 encode(Object packet) {
            class_2540 buf = PacketByteBufs.create();
            writer.accept((P) packet, buf);
            return buf;
        }
    }
}
