/*
 * Turns a locate result packet into client feedback. A miss posts a red not-found line. A hit can
 * post the coordinates and horizontal distance, add a minimap waypoint, and post a consumed
 * notice, each behind its own config flag. The target id is prettified once and reused for the
 * chat text, the waypoint name and the waypoint initials. Any Throwable from the waypoint call is
 * caught and logged.
 */
package com.garvevo.chroniclescompass.client;

import com.garvevo.chroniclescompass.config.Config;
import com.garvevo.chroniclescompass.locate.SearchMode;
import com.garvevo.chroniclescompass.net.LocateResultPacket;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.ModList;

import org.slf4j.LoggerFactory;

/**
 * Client-side handling of a search result: chat feedback and, when enabled,
 * a Xaero's Minimap waypoint.
 */
public final class ClientLocateHandler {
    /** Xaero color indexes used for each search mode. */
    private static final int COLOR_BIOME = 10;
    private static final int COLOR_STRUCTURE = 6;

    private ClientLocateHandler() {}

    public static void handle(LocateResultPacket msg) {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        // Without a local player there is nowhere to show feedback, so the packet is dropped.
        if (player == null) {
            return;
        }
        String prettyName = prettify(msg.targetId);

        if (!msg.found) {
            player.m_5661_(
                    Component.m_237110_("chroniclescompass.chat.not_found", prettyName)
                            .m_130940_(ChatFormatting.RED), false);
            return;
        }

        BlockPos pos = new BlockPos(msg.x, msg.y, msg.z);
        // Measured from the player's current block, not from where the search started.
        long dist = horizontalDistance(player.m_20183_(), pos);

        if (Config.GENERAL.printCoordsInChat.get()) {
            String key = msg.mode == SearchMode.STRUCTURE
                    ? "chroniclescompass.chat.found_structure"
                    : "chroniclescompass.chat.found_biome";
            player.m_5661_(
                    Component.m_237110_(key, prettyName, msg.x, msg.y, msg.z, dist)
                            .m_130940_(ChatFormatting.AQUA), false);
        }

        if (Config.GENERAL.createXaeroWaypoint.get()) {
            // Checking first keeps the Xaero classes from being reached when that mod is absent;
            // the helper's catch covers API mismatches.
            if (ModList.get().isLoaded("xaerominimap")) {
                addXaeroWaypointSafely(prettyName, msg);
            }
        }

        if (Config.GENERAL.consumeOnUse.get()) {
            player.m_5661_(
                    Component.m_237115_("chroniclescompass.chat.consumed").m_130940_(ChatFormatting.DARK_GRAY), true);
        }
    }

    private static void addXaeroWaypointSafely(String prettyName, LocateResultPacket msg) {
        try {
            int color = msg.mode == SearchMode.STRUCTURE ? COLOR_STRUCTURE : COLOR_BIOME;
            // False when Xaero has no session, manager, world or current set, and then no
            // confirmation line is shown.
            boolean added = XaeroWaypoints.addWaypoint(prettyName, initials(prettyName), msg.x, msg.y, msg.z, color);
            if (added) {
                Minecraft.m_91087_().f_91074_.m_5661_(
                        Component.m_237115_("chroniclescompass.chat.waypoint_added")
                                .m_130940_(ChatFormatting.GRAY), false);
            }
        } catch (Throwable t) {
            // Xaero's API differs between versions; a failure here is only logged.
            LoggerFactory.getLogger("chroniclescompass")
                    .warn("Failed to add Xaero waypoint (Xaero API may have changed)", t);
        }
    }

    /**
     * Ignores height and rounds the straight-line X/Z distance, e.g. (0,64,0) to (3,200,4) gives
     * 5.
     */
    private static long horizontalDistance(BlockPos a, BlockPos b) {
        double dx = a.m_123341_() - b.m_123341_();
        double dz = a.m_123343_() - b.m_123343_();
        return Math.round(Math.sqrt(dx * dx + dz * dz));
    }

    /**
     * Drops the namespace, turns underscores into spaces and uppercases the first letter after
     * each space, e.g. "ancient_city" becomes "Ancient City". Only spaces restart capitalisation,
     * so "village/plains" becomes "Village/plains". A leading non-letter keeps capitalisation
     * pending, so "1_tower" becomes "1 Tower".
     */
    private static String prettify(ResourceLocation id) {
        String path = id.m_135815_().replace('_', ' ');
        StringBuilder sb = new StringBuilder(path.length());
        boolean cap = true;
        for (char c : path.toCharArray()) {
            if (cap && Character.isLetter(c)) {
                sb.append(Character.toUpperCase(c));
                cap = false;
            } else {
                sb.append(c);
                if (c == ' ') {
                    cap = true;
                }
            }
        }
        return sb.toString();
    }

    /**
     * Takes the first character of at most two words, e.g. "Ancient City" gives "AC" and
     * "Stronghold" gives "S". Empty pieces from doubled spaces are skipped, and a name with no
     * words yields "?".
     */
    private static String initials(String name) {
        StringBuilder sb = new StringBuilder(2);
        for (String word : name.split(" ")) {
            if (!word.isEmpty()) {
                sb.append(Character.toUpperCase(word.charAt(0)));
                if (sb.length() >= 2) {
                    break;
                }
            }
        }
        return sb.length() == 0 ? "?" : sb.toString();
    }
}
