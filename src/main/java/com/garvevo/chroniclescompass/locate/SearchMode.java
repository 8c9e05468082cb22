/*
 * Search kinds with wire ids STRUCTURE=1 and BIOME=0; byId maps any other id to BIOME.
 */
package com.garvevo.chroniclescompass.locate;

public enum SearchMode {
    BIOME,
    STRUCTURE;

    public static SearchMode byId(int id) {
        return id == 1 ? STRUCTURE : BIOME;
    }

    public int id() {
        return this == STRUCTURE ? 1 : 0;
    }
}
