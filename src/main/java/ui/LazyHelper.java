package ui;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class LazyHelper {
    private LazyHelper() {
    }

    /** A synchronized lazy value made by the initializer on first use. */
    public static Lazy create(Function0 initializer) {
        return LazyKt.lazy(initializer);
    }
}
