package app.config;

public final class AppConstants {
    /** The value a setting takes when none was stored. */
    public static int defaultValue = 0;

    private AppConstants() {
    }
}
