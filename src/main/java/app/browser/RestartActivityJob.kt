/*
 * Polls every 1.5 seconds while ForegroundMonitor.pending stays true. Once isReady(true) holds, it
 * starts an intent for the given activity's class and returns. If pending turns false first, it
 * stops without starting anything.
 */
package app.browser

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.monitor.ForegroundMonitor
import kotlinx.coroutines.delay

private suspend fun runRestartActivityJob(activity: androidx.lifecycle.a0_2) {

    while (true) {
        if (!ForegroundMonitor.pending) {
            return
        }
        delay(1500L)
        if (ForegroundMonitor.isReady(true)) {
            // Any failure here, including a failed cast to AppCompatActivity, is swallowed, and
            // the loop still ends.
            runCatching {
                val compatActivity = activity as AppCompatActivity
                val intent = Intent(
                    com.google.gson.internal.e_2.k(),
                    compatActivity.javaClass
                )
                intent.addFlags(872415232)
                com.google.gson.internal.e_2.k().startActivity(intent)
            }
            return
        }
    }
}
