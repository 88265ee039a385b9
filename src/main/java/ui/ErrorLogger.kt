package ui

import android.util.Log

/** Logs errors that the app catches and goes on from. */
object ErrorLogger {
    @JvmStatic fun log(t: Throwable) {
        Log.w("ErrorLogger", t)
    }
}
