/*
 * Clears the browsing data picked in a CleanRecordsDialog, where each checked box in its binding
 * enables one cleanup step, run in order by the suspend run. The tab step rewrites the shared
 * TabNavigator lists and keeps at most the current tab. The cookie and cache steps after it need a
 * live WebView from TabNavigator.browserState.
 */
package app.dialog2

import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebStorage
import app.screenshot.ScreenshotEntry
import app.screenshot.TabNavigator
import app.text.AdSdkConfig
import app.ui.binding.CleanRecordsBinding
import com.video.player.easy.downloader.db.BrowserDB
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConfirmAction(private val owner: CleanRecordsDialog) {

    suspend fun run() {
        // The cast throws ClassCastException if the owner's binding is of any other type.
        val ui = owner.binding as CleanRecordsBinding

        if (ui.historyCb.isSelected) {
            AdSdkConfig.clearM3u8Records(BrowserDB.getInstance().getM3u8Dao())
        }
        if (ui.newPageCb.isSelected && TabNavigator.currentFragment != null) {
            val appCtx = com.google.gson.internal.e_2.k()
            val usePrivate = TabNavigator.privateMode
            val activeList = if (usePrivate) TabNavigator.privateTabs else TabNavigator.normalTabs
            // In private mode the private tabs are the active list, and the other list is wiped
            // entirely.
            val inactiveList = if (usePrivate) TabNavigator.normalTabs else TabNavigator.privateTabs

            // Delete the saved state of every tab except the current one of the active list.
            var selected: ScreenshotEntry? = null
            activeList.forEachIndexed { index, entry ->
                if (index != TabNavigator.currentIndex) {
                    TabNavigator.deleteFile("BUNDLE_SAVE_" + entry.shotId, appCtx)
                    com.blankj.utilcode.util.a_2.d(File(appCtx.filesDir, "BUNDLE_SHOT_" + entry.shotId))
                } else {
                    selected = entry
                }
            }
            inactiveList.forEach { entry ->
                TabNavigator.deleteFile("BUNDLE_SAVE_" + entry.shotId, appCtx)
                com.blankj.utilcode.util.a_2.d(File(appCtx.filesDir, "BUNDLE_SHOT_" + entry.shotId))
            }
            inactiveList.clear()

            // The index is reset to 0 because the kept tab becomes the only entry: with three
            // active tabs and currentIndex 2, tabs 0 and 1 lose their saved files and tab 2 ends
            // up alone at index 0.
            TabNavigator.currentIndex = 0
            activeList.clear()
            val replacement = selected
            if (replacement != null) {
                activeList.add(replacement)
                TabNavigator.persistTabs()
            } else {
                // This branch runs when currentIndex matched no entry, so the emptied list gets a
                // fresh tab at position 0.
                TabNavigator.addWebTab(0, null)
            }
        }

        // Without a WebView, the cookie, cache-record and web cache steps are all skipped, even
        // when their boxes are checked.
        val webView = TabNavigator.browserState?.webView ?: return

        if (ui.cookiesCb.isSelected) {
            CookieSyncManager.createInstance(com.google.gson.internal.e_2.k())
            CookieManager.getInstance().run {
                removeSessionCookies(null)
                removeAllCookies(null)
                flush()
            }
        }
        if (ui.researchCb.isSelected) {
            AdSdkConfig.clearCacheRecords(BrowserDB.getInstance().cacheDao())
        }
        if (ui.cacheCb.isSelected) {
            // WebView methods must run on the main thread, so only this call switches dispatcher.
            withContext(Dispatchers.Main) {
                webView.clearCache(true)
            }
            WebStorage.getInstance().deleteAllData()
        }
    }
}
