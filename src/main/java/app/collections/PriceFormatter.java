package app.collections;

/** Array set that ArrayIterator mode 2 walks: size elements in array, removeAt shifts down. */
public class PriceFormatter {
    public Object[] array = new Object[0];
    public int size;

    public final Object removeAt(int index) {
        Object old = array[index];
        System.arraycopy(array, index + 1, array, index, size - index - 1);
        array[--size] = null;
        return old;
    }
}
