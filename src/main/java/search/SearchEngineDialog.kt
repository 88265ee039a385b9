/*
 * Shows every known search engine in a single-choice dialog with the current one checked, and
 * passes the tapped engine's key to PrefsStore.
 */
package search

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.browser.PrefsStore
import app.browser.SearchEngines
import com.video.player.easy.downloader.R

/** Picks the search engine (KEY_CURRENT_SEARCH_ENGINE); onEngineSelected runs after a change. */
class SearchEngineDialog(private val context: Context) {
    var onEngineSelected: (() -> Unit)? = null

    fun show() {
        // The order of this list decides both what is shown and which engine a tapped index maps
        // back to.
        val engines = SearchEngines.engines.values.toList()
        // indexOf gives -1 when the current engine is not in the list, and then no item starts
        // checked.
        val current = engines.indexOf(SearchEngines.currentEngine())
        val names = engines.map { context.getString(it.desc) }.toTypedArray()
        AlertDialog.Builder(context)
            .setTitle(R.string.me_search_engine)
            .setSingleChoiceItems(names, current) { dialog, which ->
                PrefsStore.putString(engines[which].key, "KEY_CURRENT_SEARCH_ENGINE")
                dialog.dismiss()
                // Runs on every tap, even when the engine already chosen is tapped again.
                onEngineSelected?.invoke()
            }
            .show()
    }
}
