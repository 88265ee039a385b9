package com.kwai.network.ads

import app.ui.binding.CreateFolderBinding
import com.blankj.utilcode.util.KeyboardUtils
import com.video.player.easy.downloader.ui.bookmark.CreateBookmarkFolderActivity

/** Kind 19: opens the keyboard on the folder name field of the create-folder screen. */
class kt(private val target: Any?, private val kind: Int) : Runnable {
    override fun run() {
        val activity = target as CreateBookmarkFolderActivity
        KeyboardUtils.showSoftInput((activity.binding as CreateFolderBinding).edtName)
    }
}
