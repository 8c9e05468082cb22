// Stand-in for Xaero's Minimap's WaypointColor.
package xaero.hud.minimap.waypoint;

public enum WaypointColor {
    BLACK, DARK_BLUE, DARK_GREEN, DARK_AQUA, DARK_RED, DARK_PURPLE, GOLD, GRAY,
    DARK_GRAY, BLUE, GREEN, AQUA, RED, LIGHT_PURPLE, YELLOW, WHITE;

    public static WaypointColor fromIndex(int index) {
        return values()[index];
    }
}
