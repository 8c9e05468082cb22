// Stand-in for Minecraft's Holder.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
    ResourceKey<T> key();

    T value();

    default boolean m_203565_(ResourceKey<T> key) {
        return key().equals(key);
    }

    record Reference<T>(ResourceKey<T> key, T value) implements Holder<T> {}
}
