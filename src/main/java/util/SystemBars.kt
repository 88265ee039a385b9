package util

import android.app.Activity

/** Applies the given system UI visibility flags; 0 shows the status and navigation bars. */
fun Activity.applySystemBarStyle(flags: Int) {
    @Suppress("DEPRECATION")
    window.decorView.systemUiVisibility = flags
}
