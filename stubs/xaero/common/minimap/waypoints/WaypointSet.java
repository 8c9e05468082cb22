// Stand-in for Xaero's Minimap's WaypointSet.
package xaero.common.minimap.waypoints;

import java.util.ArrayList;

public class WaypointSet {
    private final ArrayList<Waypoint> list = new ArrayList<>();

    public ArrayList<Waypoint> getList() {
        return list;
    }
}
