// Stand-in for DataFixerUpper's Codec.
package com.mojang.serialization;

import com.google.gson.JsonElement;

public interface Codec<A> {
    Codec<Float> FLOAT = JsonElement::getAsFloat;

    /**
     * Unlike DataFixerUpper, this reads JSON directly and returns the value, not a DataResult.
     */
    A parse(JsonElement json);

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(name, this);
    }
}
