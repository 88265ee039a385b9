/*
 * Aggregates a page's children, header, frame and left and right side items into one memoized
 * content hash by summing each part's hash, with null parts adding 0.
 */
package app.adapters;

import hashing.Hashable;
import java.util.Iterator;
import java.util.List;
import support.IntRange2;

public final class PageLayout implements Hashable {
    /**
     * Raw list; contentHash casts each element to BannerAdapter, so an element of another type
     * throws ClassCastException.
     */
    public final List children;
    public final PredicateFilter header;
    public final QuintetRecord frame;
    /**
     * Elements are cast to SideItem when hashing, as are those of rightItems.
     */
    public final List leftItems;
    public final List rightItems;
    public Integer cachedHash;

    public PageLayout(List children, PredicateFilter header, QuintetRecord frame, List leftItems, List rightItems) {
        this.children = children;
        this.header = header;
        this.frame = frame;
        this.leftItems = leftItems;
        this.rightItems = rightItems;
    }

    public final int contentHash() {
        Integer cached = this.cachedHash;
        if (cached != null) {
            return cached;
        }

        // A plain sum ignores order: reordering a list, or moving an item between leftItems and
        // rightItems, leaves the hash unchanged.
        int hash = 0;
        if (children != null) {
            Iterator it1 = this.children.iterator();
            while (it1.hasNext()) {
                // A null element throws NullPointerException here; only null lists are skipped.
                hash = hash + ((BannerAdapter) it1.next()).contentHash();
            }
        }
        hash = hash + (header != null ? header.contentHash() : 0);
        hash = hash + (frame != null ? frame.contentHash() : 0);
        if (leftItems != null) {
            Iterator it2 = this.leftItems.iterator();
            while (it2.hasNext()) {
                hash = hash + ((SideItem) it2.next()).contentHash();
            }
        }
        if (rightItems != null) {
            Iterator it3 = this.rightItems.iterator();
            while (it3.hasNext()) {
                hash = hash + ((SideItem) it3.next()).contentHash();
            }
        }

        this.cachedHash = hash;
        return hash;
    }

    public static final IntRange2 SALT = new IntRange2(29, 0);
}
