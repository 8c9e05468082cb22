/*
 * Holds the mod's single SimpleChannel and assigns message ids. Both the client and server
 * predicates accept only the version string "1", so a peer reporting another version is refused.
 */
package com.garvevo.chroniclescompass.net;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public final class NetworkHandler {
    private NetworkHandler() {}
    private static final String PROTOCOL = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("chroniclescompass", "main"),
            () -> PROTOCOL,
            PROTOCOL::equals,
            PROTOCOL::equals
    );

    /**
     * Ids 0 to 3 are assigned in call order, so both sides must register the same messages in the
     * same order. This must run before any packet goes through CHANNEL.
     */
    public static void register() {
        int id = 0;
        CHANNEL.registerMessage(id++, LocateRequestPacket.class, LocateRequestPacket::encode, LocateRequestPacket::decode, LocateRequestPacket::handle);
        CHANNEL.registerMessage(id++, LocateResultPacket.class, LocateResultPacket::encode, LocateResultPacket::decode, LocateResultPacket::handle);
        CHANNEL.registerMessage(id++, RequestOpenPacket.class, RequestOpenPacket::encode, RequestOpenPacket::decode, RequestOpenPacket::handle);
        CHANNEL.registerMessage(id++, SyncTargetsPacket.class, SyncTargetsPacket::encode, SyncTargetsPacket::decode, SyncTargetsPacket::handle);
    }
}
