/*
 * Carries one locate outcome. notFound sets found to false and pos to BlockPos.f_121853_, so
 * callers must check found before trusting pos.
 */
package com.garvevo.chroniclescompass.locate;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

public record LocateResult(SearchMode mode, ResourceLocation targetId, boolean found, BlockPos pos) {
    public static LocateResult notFound(SearchMode mode, ResourceLocation targetId) {
        return new LocateResult(mode, targetId, false, BlockPos.f_121853_);
    }
}
