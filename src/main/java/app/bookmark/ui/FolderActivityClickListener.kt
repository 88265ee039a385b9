package app.bookmark.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.video.player.easy.downloader.ui.bookmark.CreateBookmarkFolderActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * Unified click listener for the create-bookmark-folder screen. Handles both
 * back navigation (kind 0) and folder save (other kinds). Clicks within 500 ms
 * of the previous one are ignored.
 */
internal class FolderActivityClickListener(private val clickTimer: Ref.LongRef, private val activity: CreateBookmarkFolderActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val now = System.currentTimeMillis()
                // The timestamp is stored before the check, so rapid repeated taps keep extending
                // the ignore window.
                val diff = now - clickTimer.element
                clickTimer.element = now
                if (diff < 500) return
                activity.onBackPressed()
            }

            else -> {
                val now = System.currentTimeMillis()
                val diff = now - clickTimer.element
                clickTimer.element = now
                if (diff < 500) return
                // Surrounding whitespace is removed before the name is saved.
                val folderName = (activity.binding as app.ui.binding.CreateFolderBinding).edtName.text.toString().trim()
                // Runs in lifecycleScope, so the save is cancelled if the activity is destroyed
                // first.
                activity.lifecycleScope.launch { saveFolderAndFinishJob(activity, folderName) }
            }
        }
    }
}
