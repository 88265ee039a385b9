/*
 * Shows the soft keyboard for a view after a 200 ms pause, suspending the caller rather than
 * blocking its thread.
 */
package app.browser

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import kotlinx.coroutines.delay

class ShowKeyboardTask(private val context: Context, private val view: View) {

    suspend fun show() {
        // If the coroutine is cancelled during this delay, the keyboard is not shown.
        delay(200)
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, 0)
    }
}
