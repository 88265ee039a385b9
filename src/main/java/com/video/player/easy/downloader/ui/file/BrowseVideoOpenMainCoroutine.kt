package com.video.player.easy.downloader.ui.file

import android.content.Intent
import app.screenshot.TabNavigator
import com.video.player.easy.downloader.ui.main.MainActivity
import kotlin.jvm.internal.Ref
import app.bookmark.PlaybackSettings

internal suspend fun browseVideoOpenMainCoroutine(activity: BrowseVideoActivity, resultRef: Ref.ObjectRef<PlaybackSettings?>) {
    // Nothing opens while the ad check is true.
    if (activity.isAdShownOrHidden()) {
        return
    }
    val pageUrl = resultRef.element?.url
    // A null or empty page url means the main screen is never started.
    if (!pageUrl.isNullOrEmpty()) {
        TabNavigator.addWebTab(0, pageUrl)
        activity.startActivity(Intent(activity, MainActivity::class.java))
    }
}

/** Looks up the download row of the playing file and opens the page it came from. */
internal suspend fun browseVideoActionCoroutine(activity: BrowseVideoActivity) {
    val row = Ref.ObjectRef<PlaybackSettings?>()
    row.element = com.video.player.easy.downloader.db.BrowserDB.getInstance().getFileDao().findByPath(activity.videoPath).firstOrNull()
    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) { browseVideoOpenMainCoroutine(activity, row) }
}

/** The storage permission was granted: the playlist dialog opens (kind 1). */
class BrowseVideoAction(private val activity: BrowseVideoActivity, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        activity.tabRequestCount = kind
        activity.showTabFragment()
        return Unit
    }
}

/** The storage permission was refused: the dialog stays closed. */
object PermissionDeniedCallback : () -> Any? {
    override fun invoke(): Any? = Unit
}

/** Opens the page the playing file was downloaded from, when its row names one. */
internal fun openVideoMain(activity: BrowseVideoActivity, row: Ref.ObjectRef<Any?>) {
    val pageUrl = (row.element as? PlaybackSettings)?.url
    if (!pageUrl.isNullOrEmpty() && !activity.isAdShownOrHidden()) {
        TabNavigator.addWebTab(0, pageUrl)
        activity.startActivity(Intent(activity, MainActivity::class.java))
    }
}
