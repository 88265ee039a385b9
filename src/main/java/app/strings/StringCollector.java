/*
 * Gathers the String values passed to add, skipping anything else, and on flush hands them to
 * onStrings as one array. flush does not clear the list, so every later flush passes the earlier
 * strings again. begin returns null, and the metadata and section callbacks do nothing.
 */
package app.strings;

import java.util.ArrayList;

import constants.Metadata;
import names.Key;
import names.Scope;
import visitor.Collector;
import visitor.Visitor;

public abstract class StringCollector implements Collector {

    public final ArrayList strings = new ArrayList();

    @Override
    public final void flush() {
        this.onStrings((String[]) this.strings.toArray(new String[0]));
    }

    public abstract void onStrings(String[] values);

    @Override
    public final Visitor begin(Scope scope) {
        return null;
    }

    @Override
    public final void onMetadata(Metadata metadata) {
    }

    @Override
    public final void add(Object obj) {
        if (obj instanceof String) {
            this.strings.add((String) obj);
        }
    }

    @Override
    public final void onSection(Scope scope, Key key) {
    }
}
