/*
 * Live Collection of an ArrayMap's values, duplicates included. Lookups and removals locate values
 * with indexOfValue, adding throws UnsupportedOperationException, and clear empties the whole map.
 * Iteration uses ArrayIterator in mode 1, and toArray(T[]) copies the value slots via
 * toArrayWithOffset with offset 1.
 */
package app.collections;

import java.util.Collection;
import java.util.Iterator;

public final class ValuesCollection implements Collection {
    public final ArrayMap map;

    @Override // java.util.Collection
    public final Object[] toArray() {
        ArrayMap arrayMap = this.map;
        int size = arrayMap.size;
        Object[] objArr = new Object[size];
        for (int i = 0; i < size; i++) {
            objArr[i] = arrayMap.valueAt(i);
        }
        return objArr;
    }

    @Override // java.util.Collection
    public final Object[] toArray(Object[] objArr) {
        return this.map.toArrayWithOffset(1, objArr);
    }

    public ValuesCollection(ArrayMap arrayMap) {
        this.map = arrayMap;
    }

    @Override // java.util.Collection
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Collection
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Collection
    public final void clear() {
        // Values and keys live in one map, so clearing the values removes every key too.
        this.map.clear();
    }

    @Override // java.util.Collection
    public final boolean contains(Object obj) {
        if (this.map.indexOfValue(obj) >= 0) {
            return true;
        }
        return false;
    }

    @Override // java.util.Collection
    public final boolean containsAll(Collection collection) {
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            if (!contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override // java.util.Collection
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override // java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        return new ArrayIterator(this.map, 1);
    }

    @Override // java.util.Collection
    public final boolean remove(Object obj) {
        ArrayMap arrayMap = this.map;
        // Removes the one entry at the index that indexOfValue reports, together with its key.
        // Other entries holding an equal value remain.
        int index = arrayMap.indexOfValue(obj);
        if (index < 0) {
            return false;
        }
        arrayMap.removeAt(index);
        return true;
    }

    @Override // java.util.Collection
    public final boolean removeAll(Collection collection) {
        ArrayMap arrayMap = this.map;
        int i = arrayMap.size;
        boolean z = false;
        int i2 = 0;
        // removeAt shifts the tail left, so both i2 and i step back and the same index is checked
        // again. For example, values [x, x, y] with x removed delete index 0 twice and leave [y].
        while (i2 < i) {
            if (collection.contains(arrayMap.valueAt(i2))) {
                arrayMap.removeAt(i2);
                i2--;
                i--;
                z = true;
            }
            i2++;
        }
        return z;
    }

    @Override // java.util.Collection
    public final boolean retainAll(Collection collection) {
        ArrayMap arrayMap = this.map;
        int i = arrayMap.size;
        boolean z = false;
        int i2 = 0;
        while (i2 < i) {
            // Same index adjustment as removeAll with the test inverted. The result is true if any
            // value was dropped.
            if (!collection.contains(arrayMap.valueAt(i2))) {
                arrayMap.removeAt(i2);
                i2--;
                i--;
                z = true;
            }
            i2++;
        }
        return z;
    }

    @Override // java.util.Collection
    public final int size() {
        return this.map.size;
    }
}
