/*
 * Iterator state sized from a collection. KeySet passes mode 0 and ValuesCollection mode 1 for an
 * ArrayMap, while a PriceFormatter always gets mode 2.
 */
package app.collections;

public final class ArrayIterator extends ErrorState {
    public final Object collection;
    public final int mode;

    public ArrayIterator(ArrayMap arrayMap, int i) {
        super(arrayMap.size);
        this.mode = i;
        this.collection = arrayMap;
    }

    public ArrayIterator(PriceFormatter priceFormatter) {
        super(priceFormatter.size);
        this.mode = 2;
        this.collection = priceFormatter;
    }
}
