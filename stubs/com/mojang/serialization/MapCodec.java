// Stand-in for DataFixerUpper's MapCodec.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

public record MapCodec<A>(String name, Codec<A> codec) {
    /** The stand-in only decodes, so the getter is not kept. */
    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(json -> {
            JsonElement field = json.get(name);
            if (field == null) {
                throw new JsonParseException("No key " + name + " in " + json);
            }
            return codec.parse(field);
        });
    }
}
