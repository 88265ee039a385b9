package util;

import android.os.Build;

/** The Android version the app runs on. */
public final class Platform {
    public static final int sdkInt = Build.VERSION.SDK_INT;

    private Platform() {
    }
}
