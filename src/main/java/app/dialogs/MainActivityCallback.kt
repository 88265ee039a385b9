package app.dialogs

import androidx.lifecycle.lifecycleScope
import app.browser2.BrowserController
import com.video.player.easy.downloader.ui.main.MainActivity
import kotlinx.coroutines.launch

/**
 * Kind 0 returns a new BrowserController; any other kind schedules the app's finish and returns Unit,
 * so callers must not rely on the return type.
 */
class MainActivityCallback(
    val activity: MainActivity,
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val shouldSkip = MainActivity.sSkipSync
                BrowserController(activity)
            }
            else -> {
                val shouldSkip = MainActivity.sSkipSync

                // The menu dialog is built inside lifecycleScope, so it is skipped if the activity
                // is already destroyed.
                activity.lifecycleScope.launch {
                    FinishAppTask(activity).run()
                }
                Unit
            }
        }
    }
}
