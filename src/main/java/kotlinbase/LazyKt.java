package kotlinbase;

import kotlin.jvm.functions.Function0;

public final class LazyKt {
    private LazyKt() {
    }

    /** A synchronized lazy value built by the initializer on first access. */
    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        kotlin.Lazy<T> lazy = kotlin.LazyKt.lazy(initializer);
        return new Lazy<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }
}
