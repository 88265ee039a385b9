/*
 * Reads the saved search id and root from preferences, falling back to "0" and to the default root
 * string resource when either value is absent or null.
 */
package app.browser

import com.video.player.easy.downloader.R

object SearchPrefs {

    val lazyRoot: Lazy<String> = lazy {
        com.google.gson.internal.e_2.m().getString(R.string.FD_doc_root1)
    }

    fun getDefaultRoot(): String {
        return com.google.gson.internal.e_2.m().getString(R.string.FD_doc_root1)
    }

    fun loadSearchState(): Pair<String, String> {
        val id = PrefsStore.getString("CnNQPEikPV", "0") ?: "0"
        // This default is the same string SaveSearchIdTask stores for key "0".
        val root = PrefsStore.getString("aIyzLtuLNc", getDefaultRoot()) ?: getDefaultRoot()
        return Pair(id, root)
    }
}
