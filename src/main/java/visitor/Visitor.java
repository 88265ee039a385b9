package visitor;

import constants.Metadata;
import names.Key;
import names.Scope;

/** Receives the arguments of one annotation read from a class file; finish() ends it. */
public interface Visitor {
    void visitValue(Object value, Key key);

    void visitAttribute(Key key, Metadata value);

    void visitRef(Key key, Scope enumClass, Key entry);

    Visitor visitNested(Scope annotationClass, Key key);

    Collector visitChild(Key key);

    void finish();
}
