/*
 * Static precondition checks that throw with no message. A false state throws
 * IllegalStateException, and a null reference throws NullPointerException; otherwise checkNotNull
 * returns the reference unchanged.
 */
package common;

/** Argument and state checks of the player code. */
public final class AdManager {
    private AdManager() {
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
