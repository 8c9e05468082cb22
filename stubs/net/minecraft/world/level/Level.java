// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Level {
    private static final ResourceKey<Level> OVERWORLD =
            ResourceKey.m_135785_(ResourceKey.m_135788_(new ResourceLocation("dimension")), new ResourceLocation("overworld"));

    private final boolean clientSide;
    /**
     * This starts at 0 for each level here, while Minecraft reads it from level data.
     */
    private long gameTime;

    protected Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean m_5776_() {
        return clientSide;
    }

    /** The example world has one dimension. */
    public ResourceKey<Level> m_46472_() {
        return OVERWORLD;
    }

    public long m_46467_() {
        return gameTime;
    }

    public void tick() {
        gameTime++;
    }
}
