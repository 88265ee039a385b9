/*
 * Gives a three-way node (SingleContainer, ListContainer, GridContainer) a memoized content hash
 * and one accessor for its c, dispatching on the concrete subclass with instanceof.
 */
package app.adapters;

import errors.NoWhenBranchException;
import hashing.Hashable;

public abstract class ContainerNode implements Hashable {
    /**
     * Null means not yet computed; because this is an Integer, a real hash of 0 is still cached.
     */
    public Integer cachedHash;

    public final int contentHash() {
        Integer cached = this.cachedHash;
        if (cached != null) {
            return cached;
        }

        int hash;
        if (this instanceof SingleContainer) {
            // Calls computeHash on c rather than contentHash; offsets 31, 62 and 93 keep the kinds
            // apart, so a c hash of 4 gives 35, 66 or 97.
            hash = 31 + ((SingleContainer) this).c.computeHash();
        } else if (this instanceof ListContainer) {
            hash = 62 + ((ListContainer) this).c.computeHash();
        } else if (this instanceof GridContainer) {
            hash = 93 + ((GridContainer) this).c.computeHash();
        } else {
            throw new NoWhenBranchException();
        }

        this.cachedHash = hash;
        return hash;
    }

    /**
     * Returns the same c that contentHash reads, typed as Labeled.
     */
    public final Labeled getInner() {
        Labeled res;
        if (this instanceof SingleContainer) {
            res = ((SingleContainer) this).c;
        } else if (this instanceof ListContainer) {
            res = ((ListContainer) this).c;
        } else if (this instanceof GridContainer) {
            res = ((GridContainer) this).c;
        } else {
            throw new NoWhenBranchException();
        }
        return res;
    }

    public static final ContainerCompanion SALT = new ContainerCompanion(14, 0);
}
