/*
 * Map view over SimpleArrayMap's storage. The entry, key and value views are created on first
 * request and cached in fields, so repeated calls return the same object, and each view reads and
 * writes this map directly. toArrayWithOffset and retainKeys do the bulk work that KeySet and
 * ValuesCollection delegate to.
 */
package app.collections;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class ArrayMap extends SimpleArrayMap implements Map {
    public MapEntrySet entrySetCache;
    public KeySet keySetCache;
    public ValuesCollection valuesCache;

    public ArrayMap() {
    }

    public ArrayMap(int i) {
        super(i);
    }

    public ArrayMap(ArrayMap arrayMap) {
        super(arrayMap);
    }

    @Override // java.util.Map
    public final Set entrySet() {
        MapEntrySet mapEntrySet = this.entrySetCache;
        if (mapEntrySet == null) {
            mapEntrySet = new MapEntrySet(this, 0);
            this.entrySetCache = mapEntrySet;
        }
        return mapEntrySet;
    }

    @Override // java.util.Map
    public final Set keySet() {
        KeySet keySet;
        KeySet keySet2 = this.keySetCache;
        if (keySet2 == null) {
            keySet = new KeySet(this);
            this.keySetCache = keySet;
        } else {
            keySet = keySet2;
        }
        return keySet;
    }

    public final boolean retainKeys(Collection collection) {
        // The loop walks from the last index down, so the shifting done by removeAt never skips an
        // entry. The result compares the sizes before and after, so it is true only if some key
        // was dropped.
        int i2 = this.size;
        for (int i3 = i2 - 1; i3 >= 0; i3--) {
            if (!collection.contains(keyAt(i3))) {
                removeAt(i3);
            }
        }
        if (i2 != this.size) {
            return true;
        }
        return false;
    }

    // Copies keys (offset 0) or values (offset 1) out of the interleaved key/value array.
    public final Object[] toArrayWithOffset(int i, Object[] objArr) {
        int i2 = this.size;
        // A too-short array is replaced by a new one of the same component type and exactly size
        // long. For example, size 3 with a length-1 String[] gives a new String[3].
        if (objArr.length < i2) {
            objArr = (Object[]) Array.newInstance(objArr.getClass().getComponentType(), i2);
        }
        for (int i3 = 0; i3 < i2; i3++) {
            // Element i3 reads slot 2*i3 plus the offset. For example, value 2 reads array[5] and
            // key 2 reads array[4].
            objArr[i3] = this.array[(i3 << 1) + i];
        }
        // A longer array gets a null right after the last copied element, as
        // Collection.toArray(T[]) requires.
        if (objArr.length > i2) {
            objArr[i2] = null;
        }
        return objArr;
    }

    @Override // java.util.Map
    public final void putAll(Map map) {
        int size = this.size;
        // Room for the sum of both sizes is reserved up front. Duplicate keys only overwrite, so
        // the reserved space can exceed the final size.
        ensureCapacity(map.size() + size);
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override // java.util.Map
    public final Collection values() {
        ValuesCollection valuesCollection;
        ValuesCollection valuesCollection2 = this.valuesCache;
        if (valuesCollection2 == null) {
            valuesCollection = new ValuesCollection(this);
            this.valuesCache = valuesCollection;
        } else {
            valuesCollection = valuesCollection2;
        }
        return valuesCollection;
    }
}
