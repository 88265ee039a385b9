package com.video.player.easy.downloader.ui.file

import com.video.player.easy.downloader.ui.main.tabs.WebViewTabFragment

/** Runs once storage access is granted; kind 3 lists the videos found on the tab's page. */
class FileFragmentAction(private val fragment: WebViewTabFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 3) WebViewTabFragment.showDetectedDownloads(fragment)
    }
}
