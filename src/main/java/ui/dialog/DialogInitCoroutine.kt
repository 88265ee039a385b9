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

/** The same for a bottom sheet: after half a second it is closed if it still shows. */
suspend fun dialogInitCoroutine(target: BaseBindingDialog<*>) {
    delay(500)
    withContext(Dispatchers.Main) {
        if (target.dialog?.isShowing == true) target.dismissAllowingStateLoss()
    }
}
