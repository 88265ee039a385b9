package app.ui

import android.os.Handler
import android.os.Looper

/** Main-thread handler shared by the tab actions. */
object TabAdapter {
    @JvmField val mainHandler = Handler(Looper.getMainLooper())
}
