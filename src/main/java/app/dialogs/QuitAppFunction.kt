/*
 * A () -> Unit that, when invoked, runs FinishAppTask for the activity inside that activity's
 * lifecycleScope.
 */
package app.dialogs

import androidx.lifecycle.lifecycleScope
import com.video.player.easy.downloader.ui.main.MainActivity
import kotlinx.coroutines.launch

class QuitAppFunction(private val receiver: MainActivity) : () -> Unit {
    override fun invoke() {
        receiver.lifecycleScope.launch {
            FinishAppTask(receiver).run()
        }
    }
}
