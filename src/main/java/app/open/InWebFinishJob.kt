/*
 * After a 300 ms pause, finishes the activity through callSuperFinish unless it is already
 * finishing.
 */
package app.open

import com.video.player.easy.downloader.ui.open.InWebActivity
import kotlinx.coroutines.delay

class InWebFinishJob(private val activity: InWebActivity) {

    suspend fun run() {
        delay(300L)
        val act = activity
        if (act.isFinishing) return
        InWebActivity.callSuperFinish(act)
    }
}
