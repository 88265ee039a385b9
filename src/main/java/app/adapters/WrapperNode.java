/*
 * Wraps a single Limits child and memoizes a content hash that is exactly the child's hashCode, or
 * 0 when the child is null.
 */
package app.adapters;

import hashing.Hashable;
import values.Limits;

public final class WrapperNode implements Hashable {
    public final Limits child;
    public Integer cachedHash;

    public WrapperNode(Limits child) {
        this.child = child;
    }

    public final int contentHash() {
        Integer cached = this.cachedHash;
        if (cached != null) {
            return cached;
        }

        int hash;
        if (child != null) {
            hash = child.hashCode();
        } else {
            hash = 0;
        }

        // Cached even when 0, since only a null cachedHash forces recomputation.
        this.cachedHash = hash;
        return hash;
    }

    public static final WrapperFactory SALT = new WrapperFactory(25);
}
