/*
 * Memoizes a content hash for one of eight type-node subclasses, chosen by an instanceof chain,
 * adding 31 times the branch position to the hash of the subclass's c.
 */
package app.adapters;

import errors.NoWhenBranchException;
import hashing.Hashable;

public abstract class TypeNode implements Hashable {
    public Integer cachedHash;

    public final int contentHash() {
        Integer cached = this.cachedHash;
        if (cached != null) {
            return cached;
        }

        int hash;
        // Offsets run 31, 62 and so on up to 248; for example, a MappedTypeNode whose c hashes to
        // 3 gets 220.
        if (this instanceof BasicTypeNode) {
            hash = 31 + ((BasicTypeNode) this).c.contentHash();
        } else if (this instanceof ExtendedTypeNode) {
            hash = 62 + ((ExtendedTypeNode) this).c.contentHash();
        } else if (this instanceof NestedTypeNode) {
            hash = 93 + ((NestedTypeNode) this).c.contentHash();
        } else if (this instanceof LinkedTypeNode) {
            hash = 124 + ((LinkedTypeNode) this).c.contentHash();
        } else if (this instanceof InlineTypeNode) {
            hash = 155 + ((InlineTypeNode) this).c.contentHash();
        } else if (this instanceof ExternalTypeNode) {
            hash = 186 + ((ExternalTypeNode) this).c.contentHash();
        } else if (this instanceof MappedTypeNode) {
            hash = 217 + ((MappedTypeNode) this).c.contentHash();
        } else if (this instanceof ListedTypeNode) {
            hash = 248 + ((ListedTypeNode) this).c.contentHash();
        } else {
            // Any other subclass throws here and nothing is cached, so the call fails every time.
            throw new NoWhenBranchException();
        }

        this.cachedHash = hash;
        return hash;
    }

    public static final KeyedCompanion SALT = new KeyedCompanion(20, 0);
}
