package util

import android.graphics.Color
import android.view.Window
import androidx.core.view.WindowCompat

/** Lets the content draw behind a transparent status bar; callers pad the root by its height. */
fun Window.setupSystemBars() {
    WindowCompat.setDecorFitsSystemWindows(this, false)
    statusBarColor = Color.TRANSPARENT
}

fun Window.setSystemBarColor(color: Int) {
    navigationBarColor = color
}
