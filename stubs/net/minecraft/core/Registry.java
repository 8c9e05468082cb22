// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import com.google.gson.JsonParseException;
import com.mojang.serialization.Codec;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final ResourceLocation name;
    private final Map<ResourceLocation, Holder.Reference<T>> entries = new LinkedHashMap<>();

    public Registry(ResourceLocation name) {
        this.name = name;
    }

    public Holder.Reference<T> register(ResourceLocation id, T value) {
        Holder.Reference<T> holder = new Holder.Reference<>(new ResourceKey<>(name, id), value);
        // A repeated id replaces the earlier entry; the game's registry throws on a duplicate key.
        entries.put(id, holder);
        return holder;
    }

    public T get(ResourceLocation id) {
        Holder.Reference<T> holder = entries.get(id);
        return holder == null ? null : holder.value();
    }

    public ResourceLocation getKey(T value) {
        return entries.values().stream().filter(h -> h.value() == value)
                .map(h -> h.key().location()).findFirst().orElse(null);
    }

    public Set<ResourceLocation> m_6566_() {
        return entries.keySet();
    }

    public Optional<Holder.Reference<T>> m_203636_(ResourceKey<T> key) {
        return Optional.ofNullable(entries.get(key.location()));
    }

    public Codec<T> getCodec() {
        // Unknown ids throw at once; the game's codec returns an error result.
        return json -> Optional.ofNullable(get(new ResourceLocation(json.getAsString())))
                .orElseThrow(() -> new JsonParseException("Unknown " + json));
    }
}
