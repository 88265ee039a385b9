/*
 * Live Set of an ArrayMap's keys. Lookups, removals and clear go straight to the backing map,
 * while add and addAll throw UnsupportedOperationException. Iteration uses ArrayIterator in mode
 * 0, and toArray(T[]) reuses the map's copy with offset 0. equals and hashCode follow the Set
 * contract, so this view compares equal to any Set holding the same keys.
 */
package app.collections;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class KeySet implements Set {
    public final ArrayMap map;

    @Override // java.util.Collection
    public final Object[] toArray() {
        ArrayMap arrayMap = this.map;
        int size = arrayMap.size;
        Object[] objArr = new Object[size];
        for (int i = 0; i < size; i++) {
            objArr[i] = arrayMap.keyAt(i);
        }
        return objArr;
    }

    @Override // java.util.Collection
    public final Object[] toArray(Object[] objArr) {
        return this.map.toArrayWithOffset(0, objArr);
    }

    public KeySet(ArrayMap arrayMap) {
        this.map = arrayMap;
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Collection, java.util.Set
    public final void clear() {
        this.map.clear();
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean containsAll(Collection collection) {
        ArrayMap arrayMap = this.map;
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            if (!arrayMap.containsKey(it.next())) {
                return false;
            }
        }
        return true;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Set) {
                Set set = (Set) obj;
                // Equal only when the sizes match and every element of the other set is a key
                // here. A ClassCastException or NullPointerException during the comparison yields
                // false instead of propagating.
                try {
                    if (size() == set.size() && containsAll(set)) {
                        return true;
                    }
                } catch (ClassCastException | NullPointerException unused) {
                    return false;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Sums the key hashes, counting null as 0, so order does not matter. For example, keys "a" and
     * "b" give 97 + 98 = 195.
     */
    public final int hashCode() {
        ArrayMap arrayMap = this.map;
        int i = 0;
        for (int i2 = arrayMap.size - 1; i2 >= 0; i2--) {
            Object key = arrayMap.keyAt(i2);
            i += key == null ? 0 : key.hashCode();
        }
        return i;
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override // java.util.Collection, java.lang.Iterable, java.util.Set
    public final Iterator iterator() {
        return new ArrayIterator(this.map, 0);
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean remove(Object obj) {
        ArrayMap arrayMap = this.map;
        // Finds the key's slot once and removes by index. Returns false without changes when the
        // key is absent.
        int index = arrayMap.indexOfKey(obj);
        if (index < 0) {
            return false;
        }
        arrayMap.removeAt(index);
        return true;
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean removeAll(Collection collection) {
        ArrayMap arrayMap = this.map;
        // A change is detected by comparing sizes, so a collection holding only absent keys, or
        // the same key twice, still gives the correct true or false.
        int size = arrayMap.size;
        for (Object obj : collection) {
            arrayMap.remove(obj);
        }
        return size != arrayMap.size;
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean retainAll(Collection collection) {
        return this.map.retainKeys(collection);
    }

    @Override // java.util.Collection, java.util.Set
    public final int size() {
        return this.map.size;
    }
}
