/*
 * Gives the process one shared coroutine scope, plus a receiver registration helper that passes an
 * export flag on API 34 and later.
 */
package app.browser

import android.content.BroadcastReceiver
import android.content.Context
import android.content.ContextWrapper
import android.content.IntentFilter
import android.os.Build
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Process-wide scope.
 */
object AppScope : CoroutineScope {
    /**
     * SupervisorJob keeps one failed child from cancelling the others, and launched work runs on
     * the IO dispatcher unless a caller overrides it.
     */
    val scope = CoroutineScope(SupervisorJob().plus(Dispatchers.IO))
    override val coroutineContext get() = scope.coroutineContext

    fun ContextWrapper.registerReceiverCompat(receiver: BroadcastReceiver?, filter: IntentFilter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            registerReceiver(
                receiver,
                filter,
                Context.RECEIVER_EXPORTED
            )
        } else {
            registerReceiver(receiver, filter)
        }
    }

}
