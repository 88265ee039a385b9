// Stand-in for the myTarget ad SDK's comparator helpers (no registry serves it): nulls first, then
// the values' own order.
package com.my.target;

public final class ba_2 {
    private ba_2() {}

    private static <T extends Comparable<T>> int order(T a, T b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        return a.compareTo(b);
    }

    public static int a(s7_2 a, s7_2 b) {
        return order(a, b);
    }

    public static int a(z7_2 a, z7_2 b) {
        return order(a, b);
    }
}
