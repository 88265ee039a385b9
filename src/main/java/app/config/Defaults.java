/*
 * Singleton that also holds a Lazy created from DefaultsFactory.instance.
 */
package app.config;

import kotlinbase.Lazy;
import kotlinbase.LazyKt;

public final class Defaults {
    public static final Defaults instance = new Defaults();
    public static final Lazy lazyValue = LazyKt.lazy(DefaultsFactory.instance);
}
