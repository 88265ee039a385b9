/*
 * Runs one of two branches picked by the index given at construction, typed as a plain () -> Unit
 * so it can be passed where a lambda is expected.
 */
package com.video.player.easy.downloader.ui.file

import androidx.lifecycle.lifecycleScope
import app.ads2.AdManager
import app.feedback.RatingDialogFragment
import kotlinx.coroutines.launch

class BrowsePictureAction(
    private val activity: BrowsePictureActivity,
    private val index: Int
) : (() -> Unit) {
    override fun invoke() {
        when (index) {
            0 -> {
                activity.lifecycleScope.launch { bidInfo() }
            }
            else -> {
                // Nothing in this branch runs once the activity is gone.
                if (!activity.isActivityGone()) {
                    AdManager.init(activity, "FD_Player_Back_Insert")
                    RatingDialogFragment.show = true
                    activity.finish()
                }
            }
        }
    }
}
