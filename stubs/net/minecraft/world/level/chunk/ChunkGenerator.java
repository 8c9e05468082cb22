// Stand-in for Minecraft's ChunkGenerator: the structures placed in the world.
package net.minecraft.world.level.chunk;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.levelgen.structure.Structure;

public class ChunkGenerator {
    private record Placed(Holder<Structure> structure, BlockPos pos, boolean generated) {}

    private final List<Placed> placed = new ArrayList<>();

    public ChunkGenerator place(Holder<Structure> structure, BlockPos pos, boolean generated) {
        placed.add(new Placed(structure, pos, generated));
        return this;
    }

    /** findNearestMapStructure: the nearest of the set within the radius, or null. */
    public Pair<BlockPos, Holder<Structure>> m_223037_(ServerLevel level, HolderSet<Structure> structures,
            BlockPos origin, int radiusChunks, boolean skipKnown) {
        // Only place() entries count here. An entry is in range when the larger chunk gap in x or
        // z is at most radiusChunks, and x -20 lies in chunk -2.
        return placed.stream()
                .filter(p -> structures.contains(p.structure()) && !(skipKnown && p.generated()))
                .filter(p -> Math.max(Math.abs((p.pos().x() >> 4) - (origin.x() >> 4)),
                        Math.abs((p.pos().z() >> 4) - (origin.z() >> 4))) <= radiusChunks)
                .min(Comparator.comparingDouble(p -> Math.hypot(p.pos().x() - origin.x(), p.pos().z() - origin.z())))
                .map(p -> Pair.of(p.pos(), p.structure())).orElse(null);
    }
}
