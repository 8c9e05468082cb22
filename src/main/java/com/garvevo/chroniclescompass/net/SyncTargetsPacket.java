/*
 * Carries a hand id and two id lists, biomes and structures, to the client, where they open the
 * selection screen. encode writes the hand id, then the biome list, then the structure list, with
 * each list prefixed by its size. decode must read in exactly that order, or every later field is
 * misread. handle queues the screen opening rather than running it on the network thread.
 */
package com.garvevo.chroniclescompass.net;

import com.garvevo.chroniclescompass.client.CompassClientHooks;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class SyncTargetsPacket {
    public final int handId;
    public final List<ResourceLocation> biomeIds;
    public final List<ResourceLocation> structureIds;

    /**
     * The lists are stored as given, not copied, so later changes by the caller show up in the
     * packet.
     */
    public SyncTargetsPacket(int handId, List<ResourceLocation> biomeIds, List<ResourceLocation> structureIds) {
        this.handId = handId; this.biomeIds = biomeIds; this.structureIds = structureIds;
    }

    public static void encode(SyncTargetsPacket msg, FriendlyByteBuf buf) {
        buf.m_130130_(msg.handId);
        writeList(buf, msg.biomeIds);
        writeList(buf, msg.structureIds);
    }

    public static SyncTargetsPacket decode(FriendlyByteBuf buf) {
        int handId = buf.m_130242_();
        List<ResourceLocation> biomeIds = readList(buf);
        List<ResourceLocation> structureIds = readList(buf);
        return new SyncTargetsPacket(handId, biomeIds, structureIds);
    }

    private static void writeList(FriendlyByteBuf buf, List<ResourceLocation> list) {
        // The count written first tells readList how many ids to read back; an empty list writes
        // only a zero count and no ids.
        buf.m_130130_(list.size());
        for (ResourceLocation id : list) buf.m_130085_(id);
    }
    private static List<ResourceLocation> readList(FriendlyByteBuf buf) {
        int size = buf.m_130242_();
        List<ResourceLocation> out = new ArrayList<>(size);
        for (int i = 0; i < size; i++) out.add(buf.m_130281_());
        return out;
    }

    public static void handle(SyncTargetsPacket msg, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        // enqueueWork moves the call onto the main thread, and DistExecutor runs it only on the
        // client side, so a dedicated server never loads the client hooks class.
        ctx.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> CompassClientHooks.openSelectionScreen(msg)));
        // The packet is marked handled at once, even though the queued work runs later.
        ctx.setPacketHandled(true);
    }
}
