// Stand-in for Minecraft's ServerLevel: a position takes the biome of the nearest centre.
package net.minecraft.server.level;

import com.mojang.datafixers.util.Pair;

import java.util.Comparator;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;

public class ServerLevel extends Level {
    private final RegistryAccess registries;
    private final Map<BlockPos, Holder<Biome>> biomeCentres;
    private final ServerChunkCache chunkSource;

    public ServerLevel(RegistryAccess registries, Map<BlockPos, Holder<Biome>> biomeCentres, ServerChunkCache chunkSource) {
        super(false);
        this.registries = registries;
        this.biomeCentres = biomeCentres;
        this.chunkSource = chunkSource;
    }

    public RegistryAccess m_9598_() {
        return registries;
    }

    public ServerChunkCache m_7726_() {
        return chunkSource;
    }

    private Holder<Biome> biomeAt(int x, int z) {
        return biomeCentres.entrySet().stream()
                .min(Comparator.comparingDouble(e -> Math.hypot(e.getKey().x() - x, e.getKey().z() - z)))
                .orElseThrow().getValue();
    }

    /** findClosestBiome3d: the first position on square rings out to the radius whose biome passes, or null. */
    public Pair<BlockPos, Holder<Biome>> m_215069_(Predicate<Holder<Biome>> predicate, BlockPos origin,
            int radius, int horizontalStep, int verticalStep) {
        // verticalStep is unused and only the origin's height is tested, where the game also
        // searches up and down in steps of it.
        for (int r = 0; r <= radius; r += horizontalStep) {
            for (int dx = -r; dx <= r; dx += horizontalStep) {
                int dzStep = Math.abs(dx) == r ? horizontalStep : Math.max(2 * r, 1);
                for (int dz = -r; dz <= r; dz += dzStep) {
                    Holder<Biome> biome = biomeAt(origin.x() + dx, origin.z() + dz);
                    if (predicate.test(biome)) {
                        return Pair.of(new BlockPos(origin.x() + dx, origin.y(), origin.z() + dz), biome);
                    }
                }
            }
        }
        return null;
    }
}
