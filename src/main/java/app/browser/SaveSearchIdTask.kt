/*
 * Saves a root title under the preference key that SearchPrefs.loadSearchState reads: key "0"
 * stores the default root string, and any other key stores the title of the bookmark found for it.
 */
package app.browser

import app.text.AdSdkConfig
import com.video.player.easy.downloader.db.BrowserDB

class SaveSearchIdTask(private val key: String) {

    fun save() {
        val id = key
        val rootId = if (id == "0") {
            SearchPrefs.getDefaultRoot()
        } else {
            val bookmarkDao = BrowserDB.getInstance().getBookmarkDao()
            AdSdkConfig.findBookmark(bookmarkDao, id).title
        }
        PrefsStore.putValue(rootId, "aIyzLtuLNc")
    }
}
