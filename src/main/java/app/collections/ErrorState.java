/*
 * Drives iteration for the array collections. hasNext compares index with size, and next reads the
 * slot chosen by the ArrayIterator subclass's mode. remove steps index back and shrinks size, so
 * the walk goes on at the element that shifted down.
 */
package app.collections;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Index-based iterator under ArrayIterator: walks slots 0 to size - 1 of its collection (mode 0 an
 * ArrayMap's keys, 1 its values, 2 a PriceFormatter's elements); remove() drops the slot last
 * returned.
 */
public class ErrorState implements Iterator {
    public int size;
    public int index;
    /**
     * Set by next and cleared by remove, so each next allows at most one remove.
     */
    public boolean canRemove;

    public ErrorState(int size) {
        this.size = size;
    }

    @Override
    public final boolean hasNext() {
        return index < size;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Only an ArrayIterator carries the mode and collection read below, so this iterator must
        // be one.
        ArrayIterator it = (ArrayIterator) this;
        Object element;
        switch (it.mode) {
            case 0:
                element = ((ArrayMap) it.collection).keyAt(index);
                break;
            case 1:
                element = ((ArrayMap) it.collection).valueAt(index);
                break;
            default:
                element = ((PriceFormatter) it.collection).array[index];
                break;
        }
        index++;
        canRemove = true;
        return element;
    }

    @Override
    public final void remove() {
        if (!canRemove) {
            throw new IllegalStateException("Call next() before removing an element.");
        }
        // Goes back to the slot just returned, because removeAt shifts later elements down into
        // it. For example, with size 3, after next at slot 0 the index is 1; remove makes the
        // index 0 and the size 2, so the next call reads the former second element.
        index--;
        ArrayIterator it = (ArrayIterator) this;
        if (it.mode == 2) {
            ((PriceFormatter) it.collection).removeAt(index);
        } else {
            ((ArrayMap) it.collection).removeAt(index);
        }
        size--;
        canRemove = false;
    }
}
