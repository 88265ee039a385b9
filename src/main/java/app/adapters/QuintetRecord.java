/*
 * Bundles five Limits values and memoizes a content hash formed by adding their hashCode values in
 * field order, with each null field adding 0.
 */
package app.adapters;

import hashing.Hashable;
import values.Limits;

public final class QuintetRecord implements Hashable {
    public final Limits first;
    public final Limits second;
    public final Limits third;
    public final Limits fourth;
    public final Limits fifth;
    /**
     * Null until the first contentHash call, after which the stored sum is returned without
     * recomputation.
     */
    public Integer cachedHash;

    public QuintetRecord(Limits first, Limits second, Limits third, Limits fourth, Limits fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    public final int contentHash() {
        Integer cached = this.cachedHash;
        if (cached != null) {
            return cached;
        }

        // Example: hashes 1, 2, 3, null and 4 sum to 10; int overflow wraps silently.
        int hash = 0;
        hash = hash + (first != null ? first.hashCode() : 0);
        hash = hash + (second != null ? second.hashCode() : 0);
        hash = hash + (third != null ? third.hashCode() : 0);
        hash = hash + (fourth != null ? fourth.hashCode() : 0);
        hash = hash + (fifth != null ? fifth.hashCode() : 0);

        this.cachedHash = hash;
        return hash;
    }

    public static final IndexedCompanion SALT = new IndexedCompanion(0, 0);
}
