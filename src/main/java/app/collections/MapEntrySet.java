/*
 * Entry-set view that dispatches on mode and casts this.map to match. Mode 0 relies on AbstractSet
 * for add, clear, contains and remove, but supplies its own MapEntryIterator and size. Modes 1 and
 * 2 implement add, contains and remove as a key lookup plus a value comparison, and iterate with
 * q1_2. The mode must match the map's real type, because each branch casts without checking.
 */
package app.collections;

import androidx.datastore.preferences.protobuf.m1_2;
import androidx.datastore.preferences.protobuf.q1_2;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

import proto.SortedEntryMap;

// Entry view over one of three maps: mode 0 an ArrayMap, mode 1 an m1_2, mode 2 a SortedEntryMap.
public class MapEntrySet extends AbstractSet {
    public int mode;
    public final Map map;

    public MapEntrySet(m1_2 protoMap) {
        this(protoMap, 1);
    }

    public MapEntrySet(SortedEntryMap sortedMap) {
        this(sortedMap, 2);
    }

    public MapEntrySet(Map map, int i) {
        this.mode = i;
        this.map = map;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean add(Object obj) {
        // Mode 0 falls to AbstractSet.add, which throws UnsupportedOperationException. Modes 1 and
        // 2 insert through putEntry.
        int i = this.mode;
        if (i == 1) {
            return putEntry((Map.Entry) obj);
        }
        if (i != 2) {
            return super.add(obj);
        }
        return putEntry((Map.Entry) obj);
    }

    /**
     * Returns false when the exact key and value are already present. Otherwise the key, cast to
     * Comparable, and the value go to m in mode 1 or to putSorted in other modes, and the result
     * is true. A key that is not Comparable throws ClassCastException.
     */
    public final boolean putEntry(Map.Entry entry) {
        switch (this.mode) {
            case 1:
                if (contains(entry)) {
                    return false;
                }
                ((m1_2) this.map).m((Comparable) entry.getKey(), entry.getValue());
                return true;
            default:
                if (contains(entry)) {
                    return false;
                }
                ((SortedEntryMap) this.map).putSorted((Comparable) entry.getKey(), entry.getValue());
                return true;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final void clear() {
        int i = this.mode;
        Map map = this.map;
        switch (i) {
            case 1:
                ((m1_2) map).c();
                return;
            case 2:
                ((SortedEntryMap) map).clearAll();
                return;
            default:
                super.clear();
                return;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean contains(Object obj) {
        int i = this.mode;
        Map map = this.map;
        switch (i) {
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                Object g = ((m1_2) map).g(entry.getKey());
                Object value = entry.getValue();
                // Present when the looked-up value equals the entry's value, either by reference
                // or by equals. In modes 1 and 2, an argument that is not a Map.Entry throws
                // ClassCastException.
                return g == value || (g != null && g.equals(value));
            case 2:
                Map.Entry entry2 = (Map.Entry) obj;
                Object f = ((SortedEntryMap) map).getSorted(entry2.getKey());
                Object value2 = entry2.getValue();
                return f == value2 || (f != null && f.equals(value2));
            default:
                // Mode 0 uses AbstractCollection.contains, a linear scan that compares the
                // argument with each entry the MapEntryIterator yields.
                return super.contains(obj);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.lang.Iterable, java.util.Set
    public Iterator iterator() {
        int i = this.mode;
        Map map = this.map;
        switch (i) {
            // Any mode other than 0 and 1 casts to SortedEntryMap, so a wrong mode fails at this
            // cast.
            case 0:
                return new MapEntryIterator((ArrayMap) map);
            case 1:
                return new q1_2((m1_2) map);
            default:
                return new q1_2((SortedEntryMap) map);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean remove(Object obj) {
        int i = this.mode;
        Map map = this.map;
        switch (i) {
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                // Removes by key only after the full pair matches, so an entry with the same key
                // but a different value stays in the map and false is returned.
                if (!contains(entry)) {
                    return false;
                }
                ((m1_2) map).n(entry.getKey());
                return true;
            case 2:
                Map.Entry entry2 = (Map.Entry) obj;
                if (!contains(entry2)) {
                    return false;
                }
                ((SortedEntryMap) map).removeSorted(entry2.getKey());
                return true;
            default:
                // Mode 0 uses AbstractCollection.remove, which finds a matching entry by iterating
                // and deletes it through MapEntryIterator.remove.
                return super.remove(obj);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final int size() {
        int i = this.mode;
        Map map = this.map;
        switch (i) {
            case 0:
                return ((ArrayMap) map).size;
            case 1:
                return ((m1_2) map).p();
            default:
                return ((SortedEntryMap) map).entryCount();
        }
    }
}
