package com.video.player.easy.downloader.ui.file

import androidx.fragment.app.FragmentActivity
import app.ads2.AdManager
import app.download.callbacks.setInitialTitle
import app.download.callbacks.setTabVisible
import com.video.player.easy.downloader.ui.main.tabs.WebViewTabFragment
import kotlin.jvm.internal.Ref

/**
 * A download of [fileName] started (kind 4): its "added to downloads" sheet shows now, or, while an
 * interstitial is on screen, once the ad's close event reaches the tab.
 */
class PendingDownloadAction(
    private val activityRef: Ref.ObjectRef<FragmentActivity>,
    private val fragment: WebViewTabFragment,
    private val fileName: String,
    @Suppress("unused") private val kind: Int
) : () -> Unit {
    override fun invoke() {
        val activity = activityRef.element
        if (activity == null || activity.isFinishing || activity.isDestroyed) return
        fragment.setInitialTitle(fileName)
        if (AdManager.insertAdShowing) {
            fragment.setTabVisible(true)
        } else {
            fragment.showDownloadDialog(fileName)
        }
    }
}
