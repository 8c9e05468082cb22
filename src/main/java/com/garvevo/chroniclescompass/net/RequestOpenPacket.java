/*
 * Client-to-server request, sent when the compass is used, that names the hand. The server checks
 * that this hand still holds the compass. It then replies to the sender with a SyncTargetsPacket
 * built from the ids returned by m_6566_ on two registries of the player's level, passed as biomes
 * and structures.
 */
package com.garvevo.chroniclescompass.net;

import com.garvevo.chroniclescompass.item.ChroniclesCompassItem;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class RequestOpenPacket {
    private final int handId; // 0 main, 1 off

    public RequestOpenPacket(InteractionHand hand) {
        this.handId = hand == InteractionHand.OFF_HAND ? 1 : 0;
    }
    /**
     * Used by decode to keep the raw hand id as received.
     */
    private RequestOpenPacket(int handId) { this.handId = handId; }

    public static void encode(RequestOpenPacket msg, FriendlyByteBuf buf) {
        // Only the hand id goes on the wire; decode reads it back with the matching m_130242_
        // call.
        buf.m_130130_(msg.handId);
    }
    public static RequestOpenPacket decode(FriendlyByteBuf buf) {
        return new RequestOpenPacket(buf.m_130242_());
    }

    public static void handle(RequestOpenPacket msg, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        // The body runs on the main game thread via enqueueWork, since it reads the player's
        // inventory and the level's registries.
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            if (player == null) return;
            // Any hand id other than 1 falls back to the main hand.
            InteractionHand hand = msg.handId == 1 ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND;
            ItemStack stack = player.m_21120_(hand);
            // A hand that no longer holds the compass ends handling silently, with no reply.
            if (!(stack.m_41720_() instanceof ChroniclesCompassItem)) return;

            ServerLevel level = player.m_284548_();
            // Copying into new lists gives the packet its own lists, apart from the collections
            // returned by m_6566_.
            List<ResourceLocation> biomes = new ArrayList<>(level.m_9598_().m_175515_(Registries.f_256952_).m_6566_());
            List<ResourceLocation> structures = new ArrayList<>(level.m_9598_().m_175515_(Registries.f_256944_).m_6566_());

            // The received hand id is passed back unchanged in the response.
            SyncTargetsPacket response = new SyncTargetsPacket(msg.handId, biomes, structures);
            NetworkHandler.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), response);
        });
        ctx.setPacketHandled(true);
    }
}
