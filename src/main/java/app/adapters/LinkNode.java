/*
 * Memoizes a content hash for DirectLink or IndirectLink nodes, adding 31 or 62 to the hash of c;
 * for example a c hash of 10 yields 41 or 72.
 */
package app.adapters;

import errors.NoWhenBranchException;
import hashing.Hashable;
import support.IntRange2;

public abstract class LinkNode implements Hashable {
    public Integer cachedHash;

    public final int contentHash() {
        Integer cached = this.cachedHash;
        if (cached != null) {
            return cached;
        }

        int hash;
        if (this instanceof DirectLink) {
            hash = 31 + ((DirectLink) this).c.contentHash();
        } else if (this instanceof IndirectLink) {
            hash = 62 + ((IndirectLink) this).c.contentHash();
        } else {
            // Thrown, with nothing cached, for any other subclass.
            throw new NoWhenBranchException();
        }

        this.cachedHash = hash;
        return hash;
    }

    public static final IntRange2 SALT = new IntRange2(11, 0);
}
