package ui

import android.util.Log

/** Error sink for caught failures: they are logged, never rethrown. */
object e_2 {
    @JvmStatic
    fun b(t: Throwable) {
        Log.e("App", t.toString(), t)
    }
}
