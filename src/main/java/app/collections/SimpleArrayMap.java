/*
 * Keeps a small map in one array. Keys are found by a linear scan with equals, and new entries are
 * appended at the end. keyAt, valueAt, setValueAt and removeAt work on entry positions, which get,
 * put and remove reach through indexOfKey. Entry i sits at array slots 2i and 2i + 1, so
 * capacities count pairs of slots.
 */
package app.collections;

import java.util.Arrays;

/**
 * Array-backed map base of ArrayMap: keys and values interleaved in array (key i at 2i, value at
 * 2i + 1), in insertion order, with size slots in use.
 */
public class SimpleArrayMap {
    public Object[] array;
    public int size;

    public SimpleArrayMap() {
        this(0);
    }

    public SimpleArrayMap(int capacity) {
        // Capacity counts entries, and each entry takes two slots, so 3 gives a six-slot array.
        array = new Object[capacity << 1];
    }

    public SimpleArrayMap(SimpleArrayMap map) {
        // Copies the slot array, so later puts and removes on either map do not reach the other;
        // the keys and values themselves are shared.
        array = Arrays.copyOf(map.array, map.array.length);
        size = map.size;
    }

    public final void ensureCapacity(int capacity) {
        // Only grows; a smaller capacity leaves the array as it is.
        if (array.length < capacity << 1) {
            array = Arrays.copyOf(array, capacity << 1);
        }
    }

    public final int indexOfKey(Object key) {
        for (int i = 0; i < size; i++) {
            Object k = array[i << 1];
            // Compares by identity first, so a null key matches a stored null key; otherwise
            // equals decides.
            if (k == key || (k != null && k.equals(key))) {
                return i;
            }
        }
        return -1;
    }

    public final int indexOfValue(Object value) {
        for (int i = 0; i < size; i++) {
            Object v = array[(i << 1) + 1];
            if (v == value || (v != null && v.equals(value))) {
                return i;
            }
        }
        return -1;
    }

    public final Object keyAt(int index) {
        return array[index << 1];
    }

    public final Object valueAt(int index) {
        return array[(index << 1) + 1];
    }

    public final Object setValueAt(int index, Object value) {
        Object old = array[(index << 1) + 1];
        array[(index << 1) + 1] = value;
        return old;
    }

    public final Object removeAt(int index) {
        Object old = array[(index << 1) + 1];
        // Moves the pairs after index down by one pair. For size 3 and index 0, four slots move
        // from position 2 to position 0.
        System.arraycopy(array, (index + 1) << 1, array, index << 1, (size - index - 1) << 1);
        size--;
        // Clears the freed last pair so the array no longer holds the removed key and value.
        array[size << 1] = null;
        array[(size << 1) + 1] = null;
        return old;
    }

    public boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    public boolean containsValue(Object value) {
        return indexOfValue(value) >= 0;
    }

    public Object get(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? valueAt(index) : null;
    }

    public Object put(Object key, Object value) {
        int index = indexOfKey(key);
        if (index >= 0) {
            // An existing key keeps its position; only its value is replaced, and the old value is
            // returned.
            return setValueAt(index, value);
        }
        // Grows only when no free pair is left, to max(4, size * 2) entries: an empty map gets 4,
        // and a full 4-entry map gets 8.
        if (array.length < (size + 1) << 1) {
            ensureCapacity(Math.max(4, size * 2));
        }
        array[size << 1] = key;
        array[(size << 1) + 1] = value;
        size++;
        return null;
    }

    public Object remove(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? removeAt(index) : null;
    }

    public void clear() {
        Arrays.fill(array, null);
        size = 0;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public int size() {
        return size;
    }

    /** Equal to any map with the same keys mapped to equal values. */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof java.util.Map) || ((java.util.Map) obj).size() != size) {
            return false;
        }
        java.util.Map other = (java.util.Map) obj;
        for (int i = 0; i < size; i++) {
            Object v = valueAt(i);
            Object o = other.get(keyAt(i));
            // A null value counts as equal only when the other map also holds the key, since get
            // returns null for an absent key too.
            if (v == null ? o != null || !other.containsKey(keyAt(i)) : !v.equals(o)) {
                return false;
            }
        }
        return true;
    }

    /** Sum of key hash XOR value hash over the entries, as Map.hashCode requires. */
    @Override
    public int hashCode() {
        int h = 0;
        for (int i = 0; i < size; i++) {
            Object k = keyAt(i);
            Object v = valueAt(i);
            // Null keys and values add 0 to their side of the XOR.
            h += (k == null ? 0 : k.hashCode()) ^ (v == null ? 0 : v.hashCode());
        }
        return h;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(keyAt(i)).append('=').append(valueAt(i));
        }
        return sb.append('}').toString();
    }
}
