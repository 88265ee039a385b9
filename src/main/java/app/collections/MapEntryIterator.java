/*
 * Iterator over an ArrayMap that returns itself as each Map.Entry, so an entry stays valid only
 * until the next call to next or remove. index points at the current entry and lastIndex at the
 * map's last one. Entry methods throw IllegalStateException unless next has run since construction
 * or since the last remove.
 */
package app.collections;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

public final class MapEntryIterator implements Iterator, Map.Entry {
    public int index;
    public boolean entryValid = false;
    public int lastIndex;
    public final ArrayMap map;

    public MapEntryIterator(ArrayMap arrayMap) {
        this.map = arrayMap;
        // lastIndex is fixed here, so the map must change only through this iterator's remove
        // while iterating. With 3 entries, lastIndex is 2 and next visits 0, 1 and 2. An empty map
        // gives -1 and no elements.
        this.lastIndex = arrayMap.size - 1;
        this.index = -1;
    }

    public final boolean equals(Object obj) {
        boolean z;
        boolean z2;
        if (this.entryValid) {
            if (!(obj instanceof Map.Entry)) {
                return false;
            }
            Map.Entry entry = (Map.Entry) obj;
            Object key = entry.getKey();
            int i = this.index;
            ArrayMap arrayMap = this.map;
            Object currentKey = arrayMap.keyAt(i);
            // Keys match when they are the same reference, including both null, or when equals
            // agrees. Values are compared the same way, but only after the keys match.
            if (key == currentKey || (key != null && key.equals(currentKey))) {
                z = true;
            } else {
                z = false;
            }
            if (z) {
                Object value = entry.getValue();
                Object currentValue = arrayMap.valueAt(this.index);
                if (value == currentValue || (value != null && value.equals(currentValue))) {
                    z2 = true;
                } else {
                    z2 = false;
                }
                if (z2) {
                    return true;
                }
                return false;
            }
            return false;
        }
        throw new IllegalStateException("This container does not support retaining Map.Entry objects");
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        if (this.entryValid) {
            return this.map.keyAt(this.index);
        }
        throw new IllegalStateException("This container does not support retaining Map.Entry objects");
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        if (this.entryValid) {
            return this.map.valueAt(this.index);
        }
        throw new IllegalStateException("This container does not support retaining Map.Entry objects");
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        if (this.index < this.lastIndex) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        if (this.entryValid) {
            int i = this.index;
            ArrayMap arrayMap = this.map;
            Object key = arrayMap.keyAt(i);
            Object value = arrayMap.valueAt(this.index);
            int hashCode = 0;
            // Key hash XOR value hash, with null counted as 0. This is the formula Map.Entry
            // specifies, so the result agrees with entries from other maps.
            if (key == null) {
                hashCode = 0;
            } else {
                hashCode = key.hashCode();
            }
            if (value != null) {
                return hashCode ^ value.hashCode();
            }
            return hashCode;
        }
        throw new IllegalStateException("This container does not support retaining Map.Entry objects");
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (hasNext()) {
            this.index++;
            this.entryValid = true;
            return this;
        }
        throw new NoSuchElementException();
    }

    @Override // java.util.Iterator
    public final void remove() {
        if (this.entryValid) {
            // removeAt shifts later entries left, so both counters step back and the next call
            // lands on the shifted element. For example, removing index 1 of 4 leaves index 0 and
            // lastIndex 2. Clearing entryValid blocks a second remove until next runs.
            this.map.removeAt(this.index);
            this.index--;
            this.lastIndex--;
            this.entryValid = false;
            return;
        }
        throw new IllegalStateException();
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object obj) {
        if (this.entryValid) {
            // Writes through to the backing map at the current index and returns whatever
            // setValueAt returns.
            return this.map.setValueAt(this.index, obj);
        }
        throw new IllegalStateException("This container does not support retaining Map.Entry objects");
    }

    public final String toString() {
        // Like getKey, this throws IllegalStateException when no entry is current.
        return getKey() + "=" + getValue();
    }
}
