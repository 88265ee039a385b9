/*
 * Memoizes a content hash for a HashedLeaf or HashedGroup node, adding 31 or 62 to the hash of its
 * c so the two kinds with equal content still differ.
 */
package app.adapters;

import errors.NoWhenBranchException;
import hashing.Hashable;

public abstract class HashedNode implements Hashable {
    public Integer cachedHash;

    public final int contentHash() {
        Integer cached = this.cachedHash;
        if (cached != null) {
            return cached;
        }

        int hash;
        if (this instanceof HashedLeaf) {
            hash = 31 + ((HashedLeaf) this).c.contentHash();
        } else if (this instanceof HashedGroup) {
            hash = 62 + ((HashedGroup) this).c.contentHash();
        } else {
            throw new NoWhenBranchException();
        }

        // The cache is never cleared, so later changes under c are not reflected once a hash is
        // stored.
        this.cachedHash = hash;
        return hash;
    }

    public static final IndexedCompanion SEED = new IndexedCompanion(29, 0);
}
