package common

import android.content.Context
import android.view.View
import browser.showKeyboardTask
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Coroutine block that shows the keyboard for an input (launch(block = ShowKeyboardJob(...))). */
class ShowKeyboardJob(
    private val context: Context,
    private val view: View,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = showKeyboardTask(context, view)
}
