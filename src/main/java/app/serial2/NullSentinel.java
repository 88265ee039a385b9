package app.serial2;

/**
 * A single shared Object instance, which equals nothing but itself.
 */
public abstract class NullSentinel {
    public static final Object sentinel = new Object();
}
