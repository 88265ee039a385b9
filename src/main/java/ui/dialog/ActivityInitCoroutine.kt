package ui.dialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun activityInitCoroutine(target: BaseActivity2<*>)  {
    delay(500)
    withContext(Dispatchers.Main){
        DismissDialogIfShowingAction(target, null).invokeSuspend(Unit)
    }
}
