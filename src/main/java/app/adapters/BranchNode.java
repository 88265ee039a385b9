/*
 * Computes and memoizes a content hash for a node that is either a LeftBranch or a RightBranch,
 * offsetting the hash of its c per kind.
 */
package app.adapters;

import errors.NoWhenBranchException;
import hashing.Hashable;

public abstract class BranchNode implements Hashable {
    public Integer cachedHash;

    public final int contentHash() {
        Integer cached = this.cachedHash;
        if (cached != null) {
            return cached;
        }

        int hash;
        if (this instanceof LeftBranch) {
            // Example: a c hashing to 5 gives 36 here and 67 for a RightBranch; a subclass of
            // neither throws without caching anything.
            hash = 31 + ((LeftBranch) this).c.contentHash();
        } else if (this instanceof RightBranch) {
            hash = 62 + ((RightBranch) this).c.contentHash();
        } else {
            throw new NoWhenBranchException();
        }

        this.cachedHash = hash;
        return hash;
    }

    public static final BranchCompanion SALT = new BranchCompanion(7, 0);
}
