// Stand-in for Forge.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;
import java.util.HashMap;
import java.util.function.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;

public class SimpleChannel extends HashMap<Class<?>, SimpleChannel.MessageBuilder> {
    public <T> MessageBuilder<T> messageBuilder(Class<T> type, int id, NetworkDirection direction) { return new MessageBuilder<>(type); }
    /**
     * Encodes, decodes and runs the handler at once, in-process; Forge sends the message over the
     * network to the other side.
     */
    public void send(Object payload, PacketDistributor.PacketTarget target) {
        MessageBuilder message = get(payload.getClass());
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        message.encoder.accept(payload, buf);
        message.consumer.accept(message.decoder.apply(buf), new Context(target.player() == null ? Minecraft.getInstance().player : null));
    }
    public class MessageBuilder<T> {
        final Class<T> type;
        BiConsumer<T, FriendlyByteBuf> encoder;
        Function<FriendlyByteBuf, T> decoder;
        BiConsumer<T, Context> consumer;
        MessageBuilder(Class<T> type) { this.type = type; }
        public MessageBuilder<T> encoder(BiConsumer<T, FriendlyByteBuf> encoder) { this.encoder = encoder; return this; }
        public MessageBuilder<T> decoder(Function<FriendlyByteBuf, T> decoder) { this.decoder = decoder; return this; }
        public MessageBuilder<T> consumerMainThread(BiConsumer<T, Context> consumer) { this.consumer = consumer; return this; }
        public void add() { put(type, this); }
    }
    public record Context(ServerPlayer getSender) {}
}
