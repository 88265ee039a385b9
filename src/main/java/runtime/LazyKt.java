package runtime;

import kotlin.jvm.functions.Function0;

/** Builds lazy values on the standard library's lazy. */
public final class LazyKt {
    private LazyKt() {}

    public static <T> Lazy<T> lazy(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        kotlin.Lazy<T> lazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.valueOf(mode.name()), initializer);
        return lazy::getValue;
    }
}
