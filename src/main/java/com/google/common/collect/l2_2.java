package com.google.common.collect;

import java.util.Map;

/** The immutable map that an x0_2 builds (Guava's ImmutableMap). */
public final class l2_2<K, V> extends ForwardingMap<K, V> {
    private final ImmutableMap<K, V> map;

    l2_2(ImmutableMap<K, V> map) {
        this.map = map;
    }

    @Override
    protected Map<K, V> delegate() {
        return map;
    }
}
