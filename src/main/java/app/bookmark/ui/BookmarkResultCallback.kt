package app.bookmark.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.video.player.easy.downloader.ui.bookmark.BookmarkFragment

/**
 * Reloads the current folder when a launched activity returns RESULT_OK.
 */
class BookmarkResultCallback(private val fragment: BookmarkFragment, private val kind: Int) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        // Only RESULT_OK reloads the current folder, and any other result leaves the list
        // unchanged. The folder picker's answer (kind 2, Move) also ends select mode.
        when (kind) {
            0 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    fragment.getViewModel().loadBookmarks(fragment.currentParentId)
                }
            }

            1 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    fragment.getViewModel().loadBookmarks(fragment.currentParentId)
                }
            }

            else -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    fragment.setSelectMode(false)
                    fragment.getViewModel().loadBookmarks(fragment.currentParentId)
                }
            }
        }
    }
}
