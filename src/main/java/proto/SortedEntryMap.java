package proto;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import app.collections.MapEntrySet;

/** Map kept in the natural order of its Comparable keys; its entry set is a MapEntrySet (mode 2). */
public class SortedEntryMap extends AbstractMap {
    public final TreeMap entries = new TreeMap();

    public Object putSorted(Comparable key, Object value) {
        return entries.put(key, value);
    }

    public Object getSorted(Object key) {
        return entries.get(key);
    }

    public Object removeSorted(Object key) {
        return entries.remove(key);
    }

    public void clearAll() {
        entries.clear();
    }

    public int entryCount() {
        return entries.size();
    }

    /** The entries in key order; removing through it removes from the map. */
    public Iterator entryIterator() {
        return entries.entrySet().iterator();
    }

    @Override
    public Object put(Object key, Object value) {
        return putSorted((Comparable) key, value);
    }

    @Override
    public Object get(Object key) {
        return getSorted(key);
    }

    @Override
    public Object remove(Object key) {
        return removeSorted(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return entries.containsKey(key);
    }

    @Override
    public void clear() {
        clearAll();
    }

    @Override
    public int size() {
        return entryCount();
    }

    @Override
    public Set entrySet() {
        return new MapEntrySet(this);
    }
}
