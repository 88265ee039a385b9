package com.video.player.easy.downloader.ui.file

import com.video.player.easy.downloader.ui.main.tabs.WebViewTabFragment
import kotlin.jvm.internal.Ref

/** After the insert-ad dialog: the download interstitial, then the download (MultiTaskLambda kind 4). */
class PendingDownloadAction(
    private val activityRef: Ref.ObjectRef<*>,
    private val fragment: WebViewTabFragment,
    private val fileName: String,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        MultiTaskLambda(activityRef, fragment, fileName, kind)()
    }
}
