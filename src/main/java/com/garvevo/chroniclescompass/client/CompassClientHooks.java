/*
 * Opens the compass target selection screen on the client from a SyncTargetsPacket, passing its
 * hand id and the biome and structure id lists to a new CompassScreen.
 */
package com.garvevo.chroniclescompass.client;

import com.garvevo.chroniclescompass.client.gui.CompassScreen;
import com.garvevo.chroniclescompass.net.SyncTargetsPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionHand;

/**
 * Client-side entry point for opening the compass selection screen.
 */
public final class CompassClientHooks {
    private CompassClientHooks() {}

    public static void openSelectionScreen(SyncTargetsPacket msg) {
        // Only handId 1 selects the off hand; 0 and any other value fall back to the main hand.
        InteractionHand hand = msg.handId == 1 ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND;
        Minecraft.m_91087_().m_91152_(new CompassScreen(hand, msg.biomeIds, msg.structureIds));
    }
}
