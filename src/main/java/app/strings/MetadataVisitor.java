/*
 * Fills the shared HeaderData it was given from a visitor walk, choosing which keys to read by
 * kind. Kind 0 reads the values k, mv, xs, xi and pn, and sends the children d1 and d2 to
 * ValueState collectors. Kind 1 reads no values and sends child b to a ValueState. Any other kind
 * reads version and multifileClassName, and sends data, filePartClassNames and strings to
 * ArrayState collectors. Each collector is built with this visitor and an index of 0, 1 or 2,
 * while attributes, references and nested scopes are ignored.
 */
package app.strings;

import constants.Metadata;
import names.Key;
import names.Scope;
import visitor.Collector;
import visitor.Visitor;

public final class MetadataVisitor implements Visitor {

    /**
     * Selects the key set in visitChild and visitValue: 0, 1, or anything else.
     */
    public int kind;

    /**
     * Filled in place by visitValue; the field is final, so the same object is written throughout.
     */
    public final HeaderData metadata;

    public MetadataVisitor(HeaderData metadata, int kind, int variant) {
        // Collapses kind to 0, 1 or 2, so any value other than 1 or 2 becomes 0; for example, kind
        // 5 reads the kind-0 keys.
        this(metadata, kind == 1 ? 1 : kind == 2 ? 2 : 0);
    }

    @Override
    public final void finish() {
    }

    @Override
    public final void visitAttribute(Key key, Metadata metadata) {
    }

    @Override
    public final Collector visitChild(Key key) {
        Collector collector = null;
        switch (this.kind) {
            case 0:
                String name = key.name();
                // While kind is 0 the inner switch selects ValueState; d1 gets index 0, d2 gets
                // index 1, and any other key returns null.
                if ("d1".equals(name)) {
                    switch (this.kind) {
                        case 0:
                            return new ValueState(this, 0);
                        default:
                            return new ArrayState(this, 0);
                    }
                }
                if ("d2".equals(name)) {
                    switch (this.kind) {
                        case 0:
                            return new ValueState(this, 1);
                        default:
                            return new ArrayState(this, 1);
                    }
                }
                return null;
            case 1:
                if ("b".equals(key.name())) {
                    return new ValueState(this, 2);
                }
                return null;
            default:
                String name2 = key.name();
                // Here kind is neither 0 nor 1, so the inner switches select ArrayState. data and
                // filePartClassNames share index 0, strings takes index 1, and any other key
                // returns null.
                if ("data".equals(name2) || "filePartClassNames".equals(name2)) {
                    switch (this.kind) {
                        case 0:
                            return new ValueState(this, 0);
                        default:
                            return new ArrayState(this, 0);
                    }
                }
                if ("strings".equals(name2)) {
                    switch (this.kind) {
                        case 0:
                            collector = new ValueState(this, 1);
                            break;
                        default:
                            collector = new ArrayState(this, 1);
                            break;
                    }
                }
                return collector;
        }
    }

    @Override
    public final void visitRef(Key key, Scope scope, Key key2) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }

    @Override
    public final void visitValue(Object obj, Key key) {
        int kind = this.kind;
        HeaderData metadata = this.metadata;
        switch (kind) {
            case 0:
                // Each key accepts only a value of the expected type; a value of another type
                // leaves the field as it was.
                String name = key.name();
                if ("k".equals(name)) {
                    if (obj instanceof Integer) {
                        // An id with no entry in Kind.byId stores Kind.UNKNOWN, so metadata.kind
                        // is not set to null here.
                        Kind kind2 = (Kind) Kind.byId.get(((Integer) obj).intValue());
                        metadata.kind = kind2 == null ? Kind.UNKNOWN : kind2;
                    }
                } else if ("mv".equals(name)) {
                    if (obj instanceof int[]) {
                        metadata.version = (int[]) obj;
                    }
                } else if ("xs".equals(name)) {
                    if (obj instanceof String) {
                        String str = (String) obj;
                        // An empty string is ignored, so an earlier xs value stays in place; the
                        // same applies to pn below.
                        if (!str.isEmpty()) {
                            metadata.name = str;
                        }
                    }
                } else if ("xi".equals(name)) {
                    if (obj instanceof Integer) {
                        metadata.extraInt = ((Integer) obj).intValue();
                    }
                } else if ("pn".equals(name) && obj instanceof String) {
                    String str2 = (String) obj;
                    if (!str2.isEmpty()) {
                        metadata.packageName = str2;
                    }
                }
                return;
            // Kind 1 reads no values; its only data arrives through child b.
            case 1:
                return;
            default:
                String name2 = key.name();
                if ("version".equals(name2)) {
                    if (obj instanceof int[]) {
                        metadata.version = (int[]) obj;
                        return;
                    }
                    return;
                } else {
                    if ("multifileClassName".equals(name2)) {
                        // Unlike xs, a non-String multifileClassName clears name to null rather
                        // than leaving it unchanged.
                        metadata.name = obj instanceof String ? (String) obj : null;
                        return;
                    }
                    return;
                }
        }
    }

    @Override
    public final Visitor visitNested(Scope scope, Key key) {
        return null;
    }

    public MetadataVisitor(HeaderData metadata, int kind) {
        this.kind = kind;
        this.metadata = metadata;
    }
}
