/*
 * Returns Class.hashCode of ClassHashNode itself, so every instance in one run shares the same
 * hash, cached after first use.
 */
package app.adapters;

import hashing.Hashable;

public final class ClassHashNode implements Hashable {
    public Integer cachedHash;

    public final int contentHash() {
        Integer cached = this.cachedHash;
        if (cached != null) {
            return cached;
        }

        int hash = ClassHashNode.class.hashCode();

        this.cachedHash = hash;
        return hash;
    }
}
