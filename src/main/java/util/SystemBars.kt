package util

import android.app.Activity
import android.graphics.Color
import android.view.Window
import androidx.core.view.WindowCompat

/** Applies the given system UI visibility flags; 0 shows the status and navigation bars. */
fun Activity.applySystemBarStyle(flags: Int) {
    @Suppress("DEPRECATION")
    window.decorView.systemUiVisibility = flags
}

/** Lets the content draw behind a transparent status bar; callers pad the root by its height. */
fun Window.setupSystemBars() {
    WindowCompat.setDecorFitsSystemWindows(this, false)
    statusBarColor = Color.TRANSPARENT
}

fun Window.setSystemBarColor(color: Int) {
    navigationBarColor = color
}
