// Stand-in for Xaero's Minimap's WaypointsManager.
package xaero.common.minimap.waypoints;

public class WaypointsManager {
    private final WaypointWorld currentWorld = new WaypointWorld();

    public WaypointWorld getCurrentWorld() {
        return currentWorld;
    }
}
