/*
 * Handles clicks on the new-bookmark screen, with the button chosen by action. Each action first
 * runs the same 500 ms guard against the passed-in LongRef. It then goes back, opens folder
 * selection, flips the check mark, or checks the name and url fields and saves them in a coroutine
 * on the IO dispatcher.
 */
package app.bookmark.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.video.player.easy.downloader.databinding.ActivityBookmarkNewBinding as BookmarkNewBinding
import com.video.player.easy.downloader.ui.bookmark.BookmarkNewActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class BookmarkNewClickListener(
    val lastClickTime: Ref.LongRef,
    val activity: BookmarkNewActivity,
    val action: Int // 0: back, 1: pick folder, 2 and 3: toggle check, other: save
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Every click restarts the timer; a click within 500 ms of the previous one is ignored
        when (action) {
            0 -> {
                val now = System.currentTimeMillis()
                val elapsed = now - lastClickTime.element
                lastClickTime.element = now
                if (elapsed < 500L) return
                activity.onBackPressed()
            }
            1 -> {
                val now = System.currentTimeMillis()
                val elapsed = now - lastClickTime.element
                lastClickTime.element = now
                if (elapsed < 500L) return
                // Nothing opens while the launcher is null. Otherwise the picker starts from the
                // current bookmark's parentId, or from "0" when there is no current bookmark or
                // its parentId is null.
                activity.selectFolderLauncher?.let { launcher ->
                    val intent = com.video.player.easy.downloader.ui.bookmark.SelectBookmarkFolderActivity.intent(activity, null, activity.currentBookmark?.parentId ?: "0", 1)
                    launcher.launch(intent)
                }
            }
            2 -> {
                val now = System.currentTimeMillis()
                val elapsed = now - lastClickTime.element
                lastClickTime.element = now
                if (elapsed < 500L) return
                val binding = activity.binding!! as BookmarkNewBinding
                // Actions 2 and 3 do the same thing: each flips ivCheck's selected state, so two
                // accepted clicks bring it back.
                binding.ivCheck.isSelected = !binding.ivCheck.isSelected
            }
            3 -> {
                val now = System.currentTimeMillis()
                val elapsed = now - lastClickTime.element
                lastClickTime.element = now
                if (elapsed < 500L) return
                val binding = activity.binding!! as BookmarkNewBinding
                binding.ivCheck.isSelected = !binding.ivCheck.isSelected
            }
            else -> {
                val now = System.currentTimeMillis()
                val elapsed = now - lastClickTime.element
                lastClickTime.element = now
                if (elapsed < 500L) return
                val binding = activity.binding!! as BookmarkNewBinding
                // Both fields are trimmed first, so a name made only of spaces counts as blank.
                // For example, name "Docs" with url "" saves only when edtUrl is not visible.
                val name = binding.edtName.text.toString().trim()
                val url = binding.edtUrl.text.toString().trim()
                // A blank url is only accepted while the url field is hidden
                if (!name.isBlank() && (!url.isBlank() || binding.edtUrl.visibility != View.VISIBLE)) {
                    // Saving runs on the IO dispatcher inside the activity's lifecycleScope, so it
                    // is cancelled with that scope. When the check fails, the click just returns
                    // without showing anything.
                    activity.lifecycleScope.launch(Dispatchers.IO) {
                        BookmarkSaveCoroutine(
                            activity,
                            name,
                            url
                        ).save()
                    }
                }
            }
        }
    }
}
