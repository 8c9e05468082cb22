/*
 * Client-to-server request to locate a biome or structure by id, carrying which hand holds the
 * compass. On the server it re-checks the held item and runs LocateService.locate from the
 * player's position. It then applies the consumption settings from Config. Finally it answers the
 * sender with a LocateResultPacket that also carries the level's dimension id and the coordinates.
 */
package com.garvevo.chroniclescompass.net;

import com.garvevo.chroniclescompass.config.Config;
import com.garvevo.chroniclescompass.item.ChroniclesCompassItem;
import com.garvevo.chroniclescompass.locate.LocateResult;
import com.garvevo.chroniclescompass.locate.LocateService;
import com.garvevo.chroniclescompass.locate.SearchMode;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class LocateRequestPacket {
    private final SearchMode mode;
    private final ResourceLocation targetId;
    private final int handId; // 0 = main, 1 = offhand

    public LocateRequestPacket(SearchMode mode, ResourceLocation targetId, InteractionHand hand) {
        this.mode = mode; this.targetId = targetId; this.handId = hand == InteractionHand.OFF_HAND ? 1 : 0;
    }
    /**
     * Used by decode to keep the raw hand id without mapping it through InteractionHand.
     */
    private LocateRequestPacket(SearchMode mode, ResourceLocation id, int handId) {
        this.mode = mode; this.targetId = id; this.handId = handId;
    }

    /**
     * Wire order is mode id, target id, hand id; decode must read the fields in exactly this
     * order.
     */
    public static void encode(LocateRequestPacket msg, FriendlyByteBuf buf) {
        buf.m_130130_(msg.mode.id());
        buf.m_130085_(msg.targetId);
        buf.m_130130_(msg.handId);
    }
    public static LocateRequestPacket decode(FriendlyByteBuf buf) {
        // Java evaluates constructor arguments left to right, so these reads line up with the
        // write order in encode.
        return new LocateRequestPacket(SearchMode.byId(buf.m_130242_()), buf.m_130281_(), buf.m_130242_());
    }

    public static void handle(LocateRequestPacket msg, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        // enqueueWork defers the body to the main game thread, where the inventory, level and
        // locate calls run.
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            if (player == null) return;

            // Any hand id other than 1 falls back to the main hand.
            InteractionHand hand = msg.handId == 1 ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND;
            ItemStack stack = player.m_21120_(hand);
            // Returns without sending a reply if the hand no longer holds the compass, so the
            // client receives nothing.
            if (!(stack.m_41720_() instanceof ChroniclesCompassItem)) return;

            ServerLevel level = player.m_284548_();
            LocateResult result = LocateService.locate(level, player.m_20183_(), msg.mode, msg.targetId);

            // Example: with both settings true and no target found, burn is false and the stack is
            // kept. With consumeOnlyOnSuccess false, m_41774_(1) runs on every attempt.
            if (Config.GENERAL.consumeOnUse.get()) {
                boolean burn = result.found() || !Config.GENERAL.consumeOnlyOnSuccess.get();
                if (burn) stack.m_41774_(1);
            }

            // For a not-found result, the coordinates of BlockPos.f_121853_ are still sent;
            // found=false is what tells the client to ignore them.
            LocateResultPacket reply = new LocateResultPacket(
                    result.mode(),
                    result.targetId(),
                    result.found(),
                    level.m_46472_().m_135782_(),
                    result.pos().m_123341_(), result.pos().m_123342_(), result.pos().m_123343_()
            );
            NetworkHandler.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), reply);
        });
        ctx.setPacketHandled(true);
    }
}
