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
    val pageUrl = resultRef.element?.pageUrl
    // A null or empty page url means the main screen is never started.
    if (!pageUrl.isNullOrEmpty()) {
        TabNavigator.openWebTab(0, pageUrl)
        activity.startActivity(Intent(activity, MainActivity::class.java))
    }
}
