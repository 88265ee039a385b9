/*
 * Holds process-wide id state. It loads an id from the "key_app_dud" preference and keeps it once
 * it passes a character check. It keeps a queue of AppsFlyerInitTask objects that
 * runPendingCallbacks drains. It also turns raw ids into exactly 32 characters.
 */
package adid

import android.content.Context
import android.text.TextUtils
import app.report.AppsFlyerInitTask
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean
import app.browser.PrefsStore

object DeviceIdHelper {

    @JvmField
    @Volatile
    var adId: String? = null
    @JvmField
    val initialized = AtomicBoolean(false)

    val pendingCallbacks = LinkedList<AppsFlyerInitTask>()

    /**
     * Drains the queue while holding its lock, so each task runs inside the lock. A task that
     * throws an Exception is logged and the loop moves on. Because the lock is reentrant, tasks
     * that the same thread queues during the drain also run before the method returns.
     */
    @JvmStatic
    fun runPendingCallbacks() {
        synchronized(pendingCallbacks) {
            while (pendingCallbacks.size > 0) {
                val task = pendingCallbacks.poll()
                if (task != null) {
                    try {
                        task.run()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Removes dashes, then pads with '0' or cuts to 32 characters: "ab-cd" becomes "abcd" plus 28
     * zeros, and a dashed 36-character UUID becomes its 32 hex digits unchanged.
     */
    @JvmStatic
    fun normalizeId(raw: String): String {
        val stripped = raw.replace("-", "")
        val missing = 32 - stripped.length
        return when {
            missing > 0 -> StringBuilder(stripped).apply {
                repeat(missing) { append('0') }
            }.toString()
            missing < 0 -> stripped.substring(0, 32)
            else -> stripped
        }
    }

    /**
     * Memoizes only a passing value, so while adId is null every call reads the preference again.
     * For example, "0110-ab" fails because only "0110" is checked, while "01a" passes.
     */
    @JvmStatic
    fun getCachedId(context: Context): String? {
        if (adId == null) {
            val stored = PrefsStore.getString("key_app_dud", null)
            // A stored id counts only if some character before the first '-' is neither '0' nor '1'
            var valid = false
            if (!TextUtils.isEmpty(stored)) {
                for (ch in stored!!) {
                    when {
                        ch == '-' -> break
                        ch != '0' && ch != '1' -> {
                            valid = true
                            break
                        }
                    }
                }
            }
            if (valid) adId = stored
        }
        return adId
    }
}
