package app.bookmark.menu

import android.content.Intent
import app.browser.SearchEngines
import app.screenshot.TabNavigator
import com.video.player.easy.downloader.app.BaseApplication

/** The image-link menu's actions on the browser's tabs and the system share sheet. */
object ImageMenuActions {
    fun sharePicture(url: String?) = shareUrl(url)

    fun shareUrl(url: String?) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
        BaseApplication.instance.startActivity(Intent.createChooser(send, "share").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Searches the current engine for the image address in a new tab. */
    fun onImageResult(url: String?) = onOpenUrlResult(SearchEngines.buildSearchUrl(url.orEmpty()))

    fun onOpenUrlResult(url: String?) = TabNavigator.addWebTab(TabNavigator.currentIndex, url)

    /** Opens the address in a private tab, as the link menu's no-trace entry does. */
    fun toBackgroundPlay(url: String?) {
        var index = 0
        if (!TabNavigator.privateMode) {
            index = TabNavigator.getSavedIndex().coerceAtLeast(0)
            TabNavigator.privateMode = true
        }
        TabNavigator.addWebTab(index, url)
    }
}

fun BaseApplication.Companion.i(): ImageMenuActions = ImageMenuActions
