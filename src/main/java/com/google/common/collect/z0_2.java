package com.google.common.collect;

/** Guava's ImmutableMap.builder() under its shrunk name. */
public final class z0_2 {
    private z0_2() {}

    public static <K, V> x0_2<K, V> a() {
        return new x0_2<>();
    }
}
