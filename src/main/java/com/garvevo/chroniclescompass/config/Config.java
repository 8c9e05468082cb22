/*
 * Builds a Forge config spec with one "general" section holding five boolean switches and two
 * range-checked integer radii. The static block runs the builder once through the private
 * constructor. It exposes the built spec as SPEC and the instance holding the value handles as
 * GENERAL, whose fields are read with get() where the settings apply.
 */
package com.garvevo.chroniclescompass.config;

import net.minecraftforge.common.ForgeConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public class Config {
    public static final ForgeConfigSpec SPEC;
    public static final Config GENERAL;

    static {
        // configure passes the builder to the constructor and pairs the resulting instance with
        // the spec built afterwards, so every define call must happen inside the constructor.
        Pair<Config, ForgeConfigSpec> pair = new ForgeConfigSpec.Builder().configure(Config::new);
        GENERAL = pair.getLeft();
        SPEC = pair.getRight();
    }

    public final ForgeConfigSpec.BooleanValue consumeOnUse;
    public final ForgeConfigSpec.BooleanValue consumeOnlyOnSuccess;
    public final ForgeConfigSpec.BooleanValue printCoordsInChat;
    public final ForgeConfigSpec.BooleanValue createXaeroWaypoint;
    public final ForgeConfigSpec.IntValue biomeSearchRadius;
    public final ForgeConfigSpec.IntValue structureSearchRadiusChunks;
    public final ForgeConfigSpec.BooleanValue structureSkipKnown;

    private Config(ForgeConfigSpec.Builder b) {
        // Every key defined until the matching pop lands under the "general" section; push and pop
        // must stay balanced.
        b.comment("Chronicles Compass settings").push("general");

        this.consumeOnUse = b.comment("If true, the compass is consumed when used to locate a target.")
                .define("consumeOnUse", true);
        // This is only read when consumeOnUse is true, so it has no effect while consumeOnUse is
        // false.
        this.consumeOnlyOnSuccess = b.comment("If true (and consumeOnUse is true), the compass is only consumed when a target is actually found.", "If false, the compass is consumed on any search attempt.")
                .define("consumeOnlyOnSuccess", true);
        this.printCoordsInChat = b.comment("Print the located coordinates to the player's chat.")
                .define("printCoordsInChat", true);
        this.createXaeroWaypoint = b.comment("Create a Xaero's Minimap waypoint at the located coordinates.", "Has no effect if Xaero's Minimap is not installed.")
                .define("createXaeroWaypoint", true);

        // Default 6400 blocks, accepted range 256 to 100,000 inclusive.
        this.biomeSearchRadius = b.comment("Search radius in BLOCKS when locating a biome.")
                .defineInRange("biomeSearchRadius", 6400, 256, 100_000);
        // Measured in chunks rather than blocks: the default of 100 chunks spans 1,600 blocks at
        // 16 blocks per chunk. The accepted range is 8 to 1,000.
        this.structureSearchRadiusChunks = b.comment("Search radius in CHUNKS when locating a structure.")
                .defineInRange("structureSearchRadiusChunks", 100, 8, 1_000);
        this.structureSkipKnown = b.comment("If true, only undiscovered structures are located (vanilla /locate behaviour).", "If false, the nearest structure is located even if already generated.")
                .define("structureSkipKnown", false);

        b.pop();
    }
}
