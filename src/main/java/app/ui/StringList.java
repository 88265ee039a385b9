/*
 * Read-only list view over one of two sources, chosen by kind. For kind 0 the source is a List of
 * IndexedValue whose values are exposed; otherwise it is an object whose numbered groups become
 * the elements. Kind 1 also narrows contains and index lookups to String arguments.
 */
package app.ui;

import java.util.List;

import collection.AbstractReadOnlyList;
import kotlin.collections.IndexedValue;

public final class StringList extends AbstractReadOnlyList{
    public final int kind;
    public final Object source;

    public StringList(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final int getSize() {
        int i = this.kind;
        Object obj = this.source;
        switch (i) {
            case 0:
                return ((List) obj).size();
            default:
                return ((kotlin.text.f_2) obj).a.groupCount() + 1;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 1:
                // Only a kind of exactly 1 filters here; a non-String argument returns false
                // without searching.
                return !(obj instanceof String) ? false : super.contains((String) obj);
            default:
                return super.contains(obj);
        }
    }

    @Override
    public final Object get(int i) {
        int i2 = this.kind;
        Object obj = this.source;
        switch (i2) {
            case 0:
                return ((IndexedValue) ((List) obj).get(i)).getValue();
            default:
                String group = ((kotlin.text.f_2) obj).a.group(i);
                // A null group becomes "", so this path never yields null elements.
                return group == null ? "" : group;
        }
    }

    @Override
    public final int indexOf(Object obj) {
        switch (this.kind) {
            case 1:
                // A non-String argument gives -1 for kind 1; every other kind delegates to the
                // inherited search.
                return !(obj instanceof String) ? -1 : super.indexOf((String) obj);
            default:
                return super.indexOf(obj);
        }
    }

    @Override
    public final int lastIndexOf(Object obj) {
        switch (this.kind) {
            case 1:
                return !(obj instanceof String) ? -1 : super.lastIndexOf((String) obj);
            default:
                return super.lastIndexOf(obj);
        }
    }
}
