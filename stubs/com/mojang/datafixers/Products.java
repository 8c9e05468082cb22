// Stand-in for DataFixerUpper's Products.
package com.mojang.datafixers;

import com.mojang.datafixers.util.Function3;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public interface Products {
    record P1<O, T1>(RecordCodecBuilder<O, T1> t1) {
        public <T2> P2<O, T1, T2> and(RecordCodecBuilder<O, T2> t2) {
            return new P2<>(t1, t2);
        }
    }

    record P2<O, T1, T2>(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2) {
        public <T3> P3<O, T1, T2, T3> and(RecordCodecBuilder<O, T3> t3) {
            return new P3<>(t1, t2, t3);
        }
    }

    record P3<O, T1, T2, T3>(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3) {
        public RecordCodecBuilder<O, O> apply(RecordCodecBuilder.Instance<O> instance, Function3<T1, T2, T3, O> function) {
            // Ignores the instance and only decodes, unlike DataFixerUpper, whose builder also
            // encodes.
            return new RecordCodecBuilder<>(json -> function.apply(t1.decode(json), t2.decode(json), t3.decode(json)));
        }
    }
}
