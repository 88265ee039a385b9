package androidx.fragment.app;

/** Thrown when a startup initializer cannot be discovered or created. */
public final class y_2 extends RuntimeException {
    public y_2(Throwable cause) {
        super(cause);
    }
}
