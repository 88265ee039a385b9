/*
 * Combines a Limits key, hashed with its own hashCode, and a PairedValue, hashed with contentHash,
 * into one memoized sum; either may be null and then adds 0.
 */
package app.adapters;

import hashing.Hashable;
import values.Limits;

public final class PairedNode implements Hashable {
    public final Limits key;
    public final PairedValue value;
    public Integer cachedHash;

    public PairedNode(Limits key, PairedValue value) {
        this.key = key;
        this.value = value;
    }

    public final int contentHash() {
        Integer cached = this.cachedHash;
        if (cached != null) {
            return cached;
        }

        int hash = 0;
        hash = hash + (key != null ? key.hashCode() : 0);
        // Example: a key hash of 3 and a value hash of 4 give 7.
        hash = hash + (value != null ? value.contentHash() : 0);

        this.cachedHash = hash;
        return hash;
    }

    public static final KeyedCompanion SALT = new KeyedCompanion(12, 0);

    public static final PairFactory EMPTY_PAIR = new PairFactory(6);
}
