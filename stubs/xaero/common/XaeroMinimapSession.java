// Stand-in for Xaero's Minimap's XaeroMinimapSession.
package xaero.common;

import xaero.common.minimap.waypoints.WaypointsManager;

public class XaeroMinimapSession {
    private static XaeroMinimapSession current;
    private final WaypointsManager waypointsManager = new WaypointsManager();

    public static void start() {
        current = new XaeroMinimapSession();
    }

    public static XaeroMinimapSession getCurrentSession() {
        return current;
    }

    public WaypointsManager getWaypointsManager() {
        return waypointsManager;
    }
}
