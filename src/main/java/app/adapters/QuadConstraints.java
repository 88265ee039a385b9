/*
 * Holds four Limits for left, top, right and bottom and memoizes a content hash equal to the sum
 * of their hashCode values, with null sides adding 0.
 */
package app.adapters;

import hashing.Hashable;
import support.IntRange2;
import values.Limits;

public final class QuadConstraints implements Hashable {
    public final Limits left;
    public final Limits top;
    public final Limits right;
    public final Limits bottom;
    public Integer cachedHash;

    public QuadConstraints(Limits left, Limits top, Limits right, Limits bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public final int contentHash() {
        Integer cached = this.cachedHash;
        if (cached != null) {
            return cached;
        }

        // Summing makes the hash blind to position: swapping left and right, with hashes 2 and 5,
        // gives 7 either way.
        int hash = 0;
        hash = hash + (left != null ? left.hashCode() : 0);
        hash = hash + (top != null ? top.hashCode() : 0);
        hash = hash + (right != null ? right.hashCode() : 0);
        hash = hash + (bottom != null ? bottom.hashCode() : 0);

        this.cachedHash = hash;
        return hash;
    }

    public static final IntRange2 BASE_SALT = new IntRange2(10, 0);
    /**
     * One SwitchAdapter constant per side, built with the consecutive arguments 18 to 21.
     */
    public static final SwitchAdapter LEFT_SALT = new SwitchAdapter(18);
    public static final SwitchAdapter TOP_SALT = new SwitchAdapter(19);
    public static final SwitchAdapter RIGHT_SALT = new SwitchAdapter(20);
    public static final SwitchAdapter BOTTOM_SALT = new SwitchAdapter(21);
}
