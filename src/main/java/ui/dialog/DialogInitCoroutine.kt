package ui.dialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun dialogInitCoroutine(target: BaseDialogFragment<*>) {
    delay(500)
    withContext(Dispatchers.Main){
        DismissFragmentAction(target, null).invokeSuspend(Unit)
    }
}
