/*
 * Clamps long and float values into a closed range.
 */
package util;

/** Clamping helpers of the player code. */
public final class Util {
    private Util() {
    }

    public static long constrainValue(long value, long min, long max) {
        // Caps at max first, then raises to min: with bounds 0..10, 15 gives 10 and -3 gives 0;
        // when min exceeds max, the result is min.
        return Math.max(min, Math.min(value, max));
    }

    public static float constrainValue(float value, float min, float max) {
        return Math.max(min, Math.min(value, max));
    }
}
