/*
 * Lets a StaticValue, BoundValue or ComputedValue be handled uniformly: contentHash memoizes the c
 * hash plus 31, 62 or 93 by kind, and getValue returns that same c as an Object.
 */
package app.adapters;

import errors.NoWhenBranchException;
import hashing.Hashable;

public abstract class ValueNode implements Hashable {
    public Integer cachedHash;

    public final int contentHash() {
        Integer cached = this.cachedHash;
        if (cached != null) {
            return cached;
        }

        int hash;
        if (this instanceof StaticValue) {
            hash = 31 + ((StaticValue) this).c.contentHash();
        } else if (this instanceof BoundValue) {
            hash = 62 + ((BoundValue) this).c.contentHash();
        } else if (this instanceof ComputedValue) {
            hash = 93 + ((ComputedValue) this).c.contentHash();
        } else {
            throw new NoWhenBranchException();
        }

        // Caching an Integer means a computed 0 is still remembered.
        this.cachedHash = hash;
        return hash;
    }

    /**
     * Uses the same instanceof order as contentHash, so an unknown subclass throws
     * NoWhenBranchException from either method.
     */
    public final Object getValue() {
        Object res;
        if (this instanceof StaticValue) {
            res = ((StaticValue) this).c;
        } else if (this instanceof BoundValue) {
            res = ((BoundValue) this).c;
        } else if (this instanceof ComputedValue) {
            res = ((ComputedValue) this).c;
        } else {
            throw new NoWhenBranchException();
        }
        return res;
    }

    public static final ValueCompanion SALT = new ValueCompanion(22, 0);
}
