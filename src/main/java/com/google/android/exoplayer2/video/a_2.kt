package com.google.android.exoplayer2.video

import android.view.View
import app.ui.list.ItemClickListener
import com.video.player.easy.downloader.ui.bookmark.SelectBookmarkFolderActivity

/**
 * Row-tap listener that androidx.activity.e_2 gives the bookmark lists: kind 0 hands the position
 * to [target] (a one-argument function), kind 1 picks a folder on SelectBookmarkFolderActivity.
 */
class a_2(val target: Any?, val kind: Int) : ItemClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onItemClick(position: Int, view: View) {
        when (kind) {
            0 -> (target as (Any?) -> Any?)(position)
            else -> (target as SelectBookmarkFolderActivity).onFolderClick(position)
        }
    }
}
