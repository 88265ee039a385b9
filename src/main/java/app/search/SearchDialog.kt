package app.search

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.browser.PrefsStore
import app.browser.SearchEngines

/** Picks the search engine: the choice is stored, then [setCallback]'s action runs (the search bar redraws its icon). */
class SearchDialog(private val activity: FragmentActivity) {
    private var callback: (() -> Any?)? = null

    fun setCallback(action: () -> Any?) {
        callback = action
    }

    fun show() {
        val engines = SearchEngines.engines.values.toList()
        val current = engines.indexOf(SearchEngines.currentEngine())
        AlertDialog.Builder(activity)
            .setSingleChoiceItems(engines.map { activity.getString(it.desc) }.toTypedArray(), current) { dialog, which ->
                PrefsStore.putString(engines[which].key, "KEY_CURRENT_SEARCH_ENGINE")
                dialog.dismiss()
                callback?.invoke()
            }
            .show()
    }
}
