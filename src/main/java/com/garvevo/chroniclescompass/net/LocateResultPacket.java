/*
 * Server-to-client reply carrying a locate outcome: mode, target id, found flag, dimension id and
 * block coordinates. decode mirrors the encode order. Handling passes the message to
 * ClientLocateHandler on the main thread, behind a DistExecutor client check.
 */
package com.garvevo.chroniclescompass.net;

import com.garvevo.chroniclescompass.client.ClientLocateHandler;
import com.garvevo.chroniclescompass.locate.SearchMode;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class LocateResultPacket {
    public final SearchMode mode;
    public final ResourceLocation targetId;
    public final boolean found;
    public final ResourceLocation dimension;
    public final int x, y, z;

    public LocateResultPacket(SearchMode mode, ResourceLocation targetId, boolean found, ResourceLocation dimension, int x, int y, int z) {
        this.mode = mode; this.targetId = targetId; this.found = found; this.dimension = dimension; this.x = x; this.y = y; this.z = z;
    }

    /**
     * Fields are written as mode, target, found, dimension, x, y, z; decode relies on this exact
     * order.
     */
    public static void encode(LocateResultPacket msg, FriendlyByteBuf buf) {
        buf.m_130130_(msg.mode.id());
        buf.m_130085_(msg.targetId);
        buf.writeBoolean(msg.found);
        buf.m_130085_(msg.dimension);
        buf.m_130130_(msg.x);
        buf.m_130130_(msg.y);
        buf.m_130130_(msg.z);
    }

    public static LocateResultPacket decode(FriendlyByteBuf buf) {
        return new LocateResultPacket(SearchMode.byId(buf.m_130242_()), buf.m_130281_(), buf.readBoolean(), buf.m_130281_(), buf.m_130242_(), buf.m_130242_(), buf.m_130242_());
    }

    public static void handle(LocateResultPacket msg, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        // The nested supplier keeps ClientLocateHandler from being referenced unless running on
        // the client dist, so a dedicated server never loads it.
        ctx.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientLocateHandler.handle(msg)));
        ctx.setPacketHandled(true);
    }
}
