/*
 * ArrayList of TypeRef that can be passed wherever a RefHolder is expected. Its contains, indexOf,
 * lastIndexOf and remove overrides give false or -1 at once for a non-null object that is not a
 * TypeRef. Null and TypeRef arguments go on to ArrayList's own behaviour.
 */
package app.listing;

import java.util.ArrayList;

import types.TypeRef;

public final class RefList extends ArrayList<TypeRef> implements RefHolder {
    @Override
    public final boolean contains(Object obj) {
        return obj != null && !(obj instanceof TypeRef) ? false : super.contains(obj);
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj == null || (obj instanceof TypeRef)) {
            return super.indexOf(obj);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj == null || (obj instanceof TypeRef)) {
            return super.lastIndexOf(obj);
        }
        return -1;
    }

    @Override
    public final boolean remove(Object obj) {
        if (obj == null || (obj instanceof TypeRef)) {
            return super.remove(obj);
        }
        return false;
    }

    public RefList(int capacity) {
        super(capacity);
    }
}
