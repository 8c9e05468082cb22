// Stand-in for Minecraft's HolderSet.
package net.minecraft.core;

import java.util.List;

public final class HolderSet<T> {
    private final List<Holder<T>> holders;

    private HolderSet(List<Holder<T>> holders) {
        this.holders = holders;
    }

    @SafeVarargs
    public static <T> HolderSet<T> m_205809_(Holder<T>... holders) {
        return new HolderSet<>(List.of(holders));
    }

    public boolean contains(Holder<T> holder) {
        // Matches by key; the game's direct set compares the holders themselves.
        return holders.stream().anyMatch(h -> h.key().equals(holder.key()));
    }
}
