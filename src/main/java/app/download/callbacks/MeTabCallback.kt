/*
 * Runs Me-tab work chosen by kind. Kind 0 builds a ConsentManager for the fragment's activity, or
 * returns null when there is none. Any other value asks MainActivity to update its bottom bar with
 * true and returns Unit.
 */
package app.download.callbacks

import app.ads2.ConsentManager
import com.video.player.easy.downloader.ui.main.MainActivity
import com.video.player.easy.downloader.ui.main.tabs.MeTabFragment

class MeTabCallback(
    private val fragment: MeTabFragment,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val activity = fragment.activity
                return activity?.let { act ->
                    ConsentManager(act)
                }
            }
            else -> {
                val activity = fragment.activity
                (activity as? MainActivity)?.updateBottomBar(true)
                return Unit
            }
        }
    }
}
