/*
 * Clears BaseApplication.freshAppStart after a one-second suspension, bounding how long that flag
 * stays set after foreground entry.
 */
package app.tasks

import com.video.player.easy.downloader.app.BaseApplication
import kotlinx.coroutines.delay

/**
 * 回到前台后延迟重置启动标记。
 */
class ResetFlagTask {

    /**
     * 延迟1秒后将freshAppStart重置为false。
     */
    suspend fun run() {
        delay(1_000)
        BaseApplication.freshAppStart = false
    }
}
