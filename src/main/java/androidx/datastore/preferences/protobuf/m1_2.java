package androidx.datastore.preferences.protobuf;

import proto.SortedEntryMap;

/** The sorted field map under the names MapEntrySet mode 1 calls: m put, g get, n remove, c clear, p size. */
public class m1_2 extends SortedEntryMap {
    public Object m(Comparable key, Object value) {
        return putSorted(key, value);
    }

    public Object g(Object key) {
        return getSorted(key);
    }

    public Object n(Object key) {
        return removeSorted(key);
    }

    public void c() {
        clearAll();
    }

    public int p() {
        return entryCount();
    }
}
