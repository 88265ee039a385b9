/*
 * Refreshes the main screen's bottom-bar badges when lifecycle Observer events arrive, with kind
 * choosing the event type. Kind 0 expects ShowProgressEvent, kind 1 TabsChangedEvent, and any
 * other kind LocalDownload. Counts are read from PrefsStore. Each instance must be registered on a
 * source of the matching type, because the value cast otherwise throws ClassCastException.
 */
package app.dialogs

import androidx.lifecycle.Observer
import app.browser.PrefsStore
import app.download.LocalDownload
import app.download.ShowProgressEvent
import app.download.TabsChangedEvent
import app.screenshot.TabNavigator
import com.video.player.easy.downloader.ui.main.MainActivity

class MainActivityObserver(
    val activity: MainActivity,
    val kind: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                value as ShowProgressEvent
                val shouldSkip = MainActivity.sSkipSync
                if (activity.isFinishingOrDestroyed()) return
                // Any failure while reading the count or touching views is swallowed, and the
                // badge stays as it was.
                try {
                    val downloadCount = PrefsStore.getInt("BSiXkaRxQr", 0)

                    // A count of 0 hides the badge; any other count shows it as text, so 3 is
                    // displayed as 3.
                    if (downloadCount == 0) {
                        activity.binding.bottomBar.ivRedDownload.visibility = android.view.View.GONE
                    } else {
                        activity.binding.bottomBar.ivRedDownload.visibility = android.view.View.VISIBLE
                        activity.binding.bottomBar.ivRedDownload.text = downloadCount.toString()
                    }
                } catch (e: Throwable) {
                }
            }
            1 -> {
                value as TabsChangedEvent
                val shouldSkip = MainActivity.sSkipSync
                // Unlike kind 0, this branch does not check whether the activity is finishing.
                activity.binding.bottomBar.tvTabs.text =
                    TabNavigator.getTabCount().toString()
            }
            else -> {
                value as LocalDownload
                val shouldSkip = MainActivity.sSkipSync

                // Both badges follow the same rule: a count of zero hides the badge, and a nonzero
                // count shows the number.
                val playerCount = PrefsStore.getInt("fpXoZayvYU", 0)
                if (playerCount == 0) {
                    activity.binding.bottomBar.ivRedPlayer.visibility = android.view.View.GONE
                } else {
                    activity.binding.bottomBar.ivRedPlayer.visibility = android.view.View.VISIBLE
                    activity.binding.bottomBar.ivRedPlayer.text = playerCount.toString()
                }

                val downloadCount = PrefsStore.getInt("BSiXkaRxQr", 0)
                if (downloadCount == 0) {
                    activity.binding.bottomBar.ivRedDownload.visibility = android.view.View.GONE
                } else {
                    activity.binding.bottomBar.ivRedDownload.visibility = android.view.View.VISIBLE
                    activity.binding.bottomBar.ivRedDownload.text = downloadCount.toString()
                }
            }
        }
    }
}
