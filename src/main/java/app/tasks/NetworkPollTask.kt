/*
 * Suspends while session initialization runs on IO, then polls with PollStep on IO unless
 * SessionClock.timestamp() still reads -1 afterwards.
 */
package app.tasks

import app.browser.SessionClock
import app.browser.SessionInitStep
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 先在IO线程执行会话初始化, 会话时间戳有效时再在IO线程执行PollStep。
 */
class NetworkPollTask {

    suspend fun run() {
        val clock = SessionClock
        withContext(Dispatchers.IO) {
            SessionInitStep().run()
        }
        if (clock.timestamp() != -1L) {
            withContext(Dispatchers.IO) {
                PollStep().run()
            }
        }
    }
}
