package ui

import android.util.Log

/** Logs errors that the app catches and carries on after. */
object ErrorLogger {
    private const val TAG = "AppError"

    @JvmStatic
    fun log(error: Throwable) {
        Log.e(TAG, error.message ?: error.javaClass.name, error)
    }

    @JvmStatic
    fun logError(error: Throwable) = log(error)

    @JvmStatic
    fun report(error: Throwable) = log(error)
}
