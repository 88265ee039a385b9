package androidx.datastore.preferences.protobuf;

import java.util.Iterator;

import proto.SortedEntryMap;

/** Iterator over a sorted map's entries in key order; remove() removes the last one from the map. */
public class q1_2 implements Iterator {
    private final Iterator entries;

    public q1_2(SortedEntryMap map) {
        entries = map.entryIterator();
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Object next() {
        return entries.next();
    }

    @Override
    public void remove() {
        entries.remove();
    }
}
