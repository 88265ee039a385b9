/*
 * Read side of a Kotlin property delegate: it yields the value for a receiver and a KProperty.
 */
package app.property;

import kotlin.reflect.KProperty;

public interface PropertyGetter<T, V> {
    V getValue(T obj, KProperty<?> property);
}
