package visitor;

import constants.Metadata;
import names.Key;
import names.Scope;

/** Receives the elements of one array argument of an annotation; flush() ends it. */
public interface Collector {
    void add(Object value);

    void onSection(Scope enumClass, Key entry);

    void onMetadata(Metadata value);

    Visitor begin(Scope annotationClass);

    void flush();
}
