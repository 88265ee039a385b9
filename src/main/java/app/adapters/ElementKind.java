/*
 * Memoizes a content hash for one of six element subclasses by adding a per-kind offset, a
 * multiple of 31 from 31 to 186, to the hash of the subclass's c.
 */
package app.adapters;

import errors.NoWhenBranchException;
import hashing.Hashable;

public abstract class ElementKind implements Hashable {
    public Integer cachedHash;

    public final int contentHash() {
        Integer cached = this.cachedHash;
        if (cached != null) {
            return cached;
        }

        int hash;
        if (this instanceof SimpleElement) {
            hash = 31 + ((SimpleElement) this).c.contentHash();
        } else if (this instanceof MediaFileMenuCallback) {
            hash = 62 + ((MediaFileMenuCallback) this).c.contentHash();
        } else if (this instanceof PlanDialogBinding) {
            hash = 93 + ((PlanDialogBinding) this).c.contentHash();
        } else if (this instanceof CompositeElement) {
            hash = 124 + ((CompositeElement) this).c.contentHash();
        } else if (this instanceof ReferenceElement) {
            hash = 155 + ((ReferenceElement) this).c.contentHash();
        } else if (this instanceof ActivityCompanion) {
            hash = 186 + ((ActivityCompanion) this).c.contentHash();
        } else {
            // Reached only by a subclass outside the six listed; the exception is thrown before
            // anything is cached, so every later call retries and throws again.
            throw new NoWhenBranchException();
        }

        this.cachedHash = hash;
        return hash;
    }

    public static final ValueState SALT = new ValueState(20, 0);
}
