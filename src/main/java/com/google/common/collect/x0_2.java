package com.google.common.collect;

/** Guava's ImmutableMap.Builder under its shrunk name: b puts an entry, a builds the map. */
public final class x0_2<K, V> {
    private final ImmutableMap.Builder<K, V> builder = ImmutableMap.builder();

    public x0_2<K, V> b(K key, V value) {
        builder.put(key, value);
        return this;
    }

    /** The map built; a key put twice throws IllegalArgumentException. */
    public l2_2<K, V> a() {
        return new l2_2<>(builder.buildOrThrow());
    }
}
