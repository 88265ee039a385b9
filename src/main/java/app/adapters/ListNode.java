/*
 * Memoizes a content hash for a FixedListNode or DynamicListNode by offsetting the hash of its c
 * by 31 or 62 respectively.
 */
package app.adapters;

import errors.NoWhenBranchException;
import hashing.Hashable;
import support.IntRange2;

public abstract class ListNode implements Hashable {
    public Integer cachedHash;

    public final int contentHash() {
        Integer cached = this.cachedHash;
        if (cached != null) {
            return cached;
        }

        int hash;
        if (this instanceof FixedListNode) {
            hash = 31 + ((FixedListNode) this).c.contentHash();
        } else if (this instanceof DynamicListNode) {
            hash = 62 + ((DynamicListNode) this).c.contentHash();
        } else {
            throw new NoWhenBranchException();
        }

        // Int addition wraps on overflow, so a c hash near Integer.MAX_VALUE yields a negative
        // result, which is cached like any other value.
        this.cachedHash = hash;
        return hash;
    }

    public static final IntRange2 SALT = new IntRange2(2, 0);
}
