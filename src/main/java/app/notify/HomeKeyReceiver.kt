/*
 * Listens for the system broadcast sent when system dialogs close. When its "reason" extra is
 * home, recents or fs_gesture, it schedules closeRunnable on the main thread 444 ms later. A
 * repeat event within that window cancels the pending run and restarts the delay, so a burst of
 * key presses leads to one run.
 */
package app.notify

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import android.os.Handler
import android.os.Looper
import com.kwai.network.ads.DispatchRunnable

class HomeKeyReceiver : BroadcastReceiver() {

    var lastHomeKeyTime = 0L
    val handler = Handler(Looper.getMainLooper())
    /**
     * The same runnable object must be passed to both removeCallbacks and postDelayed, or earlier
     * posts would not be cancelled.
     */
    val closeRunnable = DispatchRunnable(this, 18)

    companion object {
        var instance: HomeKeyReceiver? = null

        /** Registers one receiver per process for the home and recents keys. */
        fun register(context: Context) {
            // The companion's instance field keeps registration to one receiver per process.
            if (instance != null) return
            val receiver = HomeKeyReceiver()
            instance = receiver
            ContextCompat.registerReceiver(
                context.applicationContext, receiver,
                IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS), ContextCompat.RECEIVER_EXPORTED
            )
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) return
        if (intent.action != Intent.ACTION_CLOSE_SYSTEM_DIALOGS) return

        val reason = intent.getStringExtra("reason")
        when (reason) {
            "homekey" -> {
                handler.removeCallbacks(closeRunnable)
                handler.postDelayed(closeRunnable, 444L)
            }
            "recentapps", "fs_gesture" -> {
                handler.removeCallbacks(closeRunnable)
                handler.postDelayed(closeRunnable, 444L)
            }
            else -> {
                // Any other reason, or none, leaves a run already pending untouched.
                return
            }
        }
    }
}
