/*
 * Read-write property delegate, which adds setValue to the getter contract.
 */
package app.property;

import kotlin.reflect.KProperty;

public interface PropertySetter<T, V> extends PropertyGetter<T, V> {
    void setValue(T obj, KProperty<?> property, V value);
}
