package jobs

import android.util.Log

/** Debug log of the parsers' name/code lookups. */
object SearchBookmarksJob {
    @JvmStatic fun log(message: String) {
        Log.d("EventBinding", message)
    }
}
