package ui.dialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun dialogInitCoroutine(target: BaseDialogFragment<*>) {
    delay(500)
    withContext(Dispatchers.Main){
        val action = DismissFragmentAction(target)
        action.run()
    }
}

/** The same for a bottom sheet: after half a second it is closed if it still shows. */
suspend fun dialogInitCoroutine(target: BaseBindingDialog<*>) {
    delay(500)
    withContext(Dispatchers.Main) {
        if (target.dialog?.isShowing == true) target.dismissAllowingStateLoss()
    }
}

/** The names the lifecycle callback launches these under. */
suspend fun BaseDialogFragment<*>.dialogScope() = dialogInitCoroutine(this)

suspend fun BaseBindingDialog<*>.dialogScope() = dialogInitCoroutine(this)
