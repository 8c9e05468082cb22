// Stand-in for Forge's SimpleChannel: in memory, client to integrated server and back.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    /** The integrated server's player at the other end of the connection. */
    public static ServerPlayer connectedPlayer;

    private final Map<Class<?>, Integer> ids = new HashMap<>();
    private final Map<Integer, BiConsumer<Object, FriendlyByteBuf>> encoders = new HashMap<>();
    private final Map<Integer, BiConsumer<FriendlyByteBuf, ServerPlayer>> receivers = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        ids.put(type, id);
        encoders.put(id, (BiConsumer<Object, FriendlyByteBuf>) encoder);
        receivers.put(id, (buf, sender) -> handler.accept(decoder.apply(buf), () -> new NetworkEvent.Context(sender)));
    }

    public void sendToServer(Object message) {
        deliver(message, connectedPlayer);
    }

    public void send(PacketDistributor.PacketTarget target, Object message) {
        // Messages aimed at any other player are dropped; Forge's channel would send them.
        if (target.target() == connectedPlayer) {
            deliver(message, null);
        }
    }

    private void deliver(Object message, ServerPlayer sender) {
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        int id = ids.get(message.getClass());
        buf.m_130130_(id);
        encoders.get(id).accept(message, buf);
        // Decodes and handles the message at once on the calling thread, whereas Forge sends it
        // over the connection to the other side.
        receivers.get(buf.m_130242_()).accept(buf, sender);
    }
}
