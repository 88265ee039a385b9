package app.feedback

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.browser.PrefsStore
import kotlinx.coroutines.launch
import ui.dialog.BaseActivity

/** When the rating prompt shows: until the user rates, at most once a day. */
class PopupHelper {
    companion object {
        fun showRatingIfDue(activity: BaseActivity, fragmentManager: FragmentManager) {
            if (PrefsStore.getBoolean("gOmzhWGfOo", false)) return
            if (System.currentTimeMillis() - PrefsStore.getLong("GbVSzrVBgu", 0L) < 24 * 3600_000L) return
            activity.lifecycleScope.launch { activity.ratingPromptCoroutine(fragmentManager) {} }
        }
    }
}
