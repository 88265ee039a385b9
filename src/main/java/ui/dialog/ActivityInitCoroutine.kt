/*
 * Waits half a second, then runs DismissDialogIfShowingAction on the main thread for the given
 * dialog. activityScope is the extension form of the same call.
 */
package ui.dialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun activityInitCoroutine(target: BaseActivity2<*>)  {
    delay(500)
    withContext(Dispatchers.Main){
        val action = DismissDialogIfShowingAction(target)
        action.run()
    }
}

suspend fun BaseActivity2<*>.activityScope() = activityInitCoroutine(this)
