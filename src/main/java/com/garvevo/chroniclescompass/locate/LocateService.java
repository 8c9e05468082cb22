/*
 * Resolves a biome or structure id against the level's registries and searches outward from an
 * origin for the nearest match, returning a LocateResult either way. locate picks one of two
 * private searches by SearchMode. Each search first turns the id into a registry key and returns
 * notFound if the registry has no entry for it. It then reads its radius from Config and runs the
 * search. A null search result also gives notFound; otherwise the found result carries the first
 * element of the returned pair.
 */
package com.garvevo.chroniclescompass.locate;

import com.garvevo.chroniclescompass.config.Config;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.structure.Structure;

public final class LocateService {
    private LocateService() {}

    public static LocateResult locate(ServerLevel level, BlockPos origin, SearchMode mode, ResourceLocation targetId) {
        // The switch expression has no default branch, so any new SearchMode constant needs its
        // own case here before this compiles.
        return switch (mode) {
            case BIOME -> locateBiome(level, origin, targetId);
            case STRUCTURE -> locateStructure(level, origin, targetId);
        };
    }

    private static LocateResult locateBiome(ServerLevel level, BlockPos origin, ResourceLocation biomeId) {
        ResourceKey<Biome> key = ResourceKey.m_135785_(Registries.f_256952_, biomeId);
        var holderOpt = level.m_9598_().m_175515_(Registries.f_256952_).m_203636_(key);
        // An id that names no registered biome stops here, before the costlier world search runs.
        if (holderOpt.isEmpty()) {
            return LocateResult.notFound(SearchMode.BIOME, biomeId);
        }

        int radius = Config.GENERAL.biomeSearchRadius.get();
        // The predicate tests each holder against the key rather than comparing holder objects, so
        // any holder bound to that key matches; a null pair means nothing matched within the
        // configured radius.
        var pair = level.m_215069_(holder -> holder.m_203565_(key), origin, radius, 32, 64);
        if (pair == null) {
            return LocateResult.notFound(SearchMode.BIOME, biomeId);
        }
        return new LocateResult(SearchMode.BIOME, biomeId, true, pair.getFirst());
    }

    private static LocateResult locateStructure(ServerLevel level, BlockPos origin, ResourceLocation structureId) {
        Registry<Structure> registry = level.m_9598_().m_175515_(Registries.f_256944_);
        ResourceKey<Structure> structureKey = ResourceKey.m_135785_(Registries.f_256944_, structureId);
        Holder.Reference<Structure> holder = registry.m_203636_(structureKey).orElse(null);
        if (holder == null) {
            return LocateResult.notFound(SearchMode.STRUCTURE, structureId);
        }

        // Wrapping the single holder in a HolderSet limits the search to this one structure.
        HolderSet<Structure> only = HolderSet.m_205809_(holder);
        int radiusChunks = Config.GENERAL.structureSearchRadiusChunks.get();
        boolean skipKnown = Config.GENERAL.structureSkipKnown.get();

        // This radius is counted in chunks, unlike the biome radius, and the skipKnown flag from
        // Config is passed through unchanged; a null pair again means no match.
        var pair = level.m_7726_().m_8481_().m_223037_(level, only, origin, radiusChunks, skipKnown);
        if (pair == null) {
            return LocateResult.notFound(SearchMode.STRUCTURE, structureId);
        }
        return new LocateResult(SearchMode.STRUCTURE, structureId, true, pair.getFirst());
    }
}
