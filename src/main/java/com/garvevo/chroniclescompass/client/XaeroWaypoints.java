package com.garvevo.chroniclescompass.client;

import xaero.common.XaeroMinimapSession;
import xaero.common.minimap.waypoints.Waypoint;
import xaero.common.minimap.waypoints.WaypointSet;
import xaero.common.minimap.waypoints.WaypointWorld;
import xaero.common.minimap.waypoints.WaypointsManager;
import xaero.hud.minimap.waypoint.WaypointColor;
import xaero.hud.minimap.waypoint.WaypointPurpose;

/**
 * Adds waypoints to Xaero's Minimap programmatically.
 *
 * <p>It is isolated here so that {@link ClientLocateHandler} can reach it only
 * behind a {@code Throwable}-catching boundary — a Xaero API change then
 * degrades gracefully instead of breaking the core mod.
 */
public final class XaeroWaypoints {
    private XaeroWaypoints() {}

    /**
     * Adds a waypoint at the given position in the player's currently-selected
     * waypoint set for the current world/dimension. Returns whether a waypoint
     * was successfully added.
     */
    public static boolean addWaypoint(String name, String initials, int x, int y, int z, int colorIndex) {
        XaeroMinimapSession session = XaeroMinimapSession.getCurrentSession();
        if (session == null) {
            return false;
        }
        WaypointsManager manager = session.getWaypointsManager();
        if (manager == null) {
            return false;
        }
        WaypointWorld world = manager.getCurrentWorld();
        if (world == null) {
            return false;
        }
        WaypointSet set = world.getCurrentSet();
        if (set == null) {
            return false;
        }

        WaypointColor color = WaypointColor.fromIndex(colorIndex);
        Waypoint waypoint = new Waypoint(x, y, z, name, initials, color, WaypointPurpose.NORMAL);
        set.getList().add(waypoint);
        return true;
    }
}
