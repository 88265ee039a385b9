package app.task2

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Posted by app.ui.util.ViewAction after requestFocus(): shows the soft keyboard for [view] once
 * focus has settled; [forced] asks for SHOW_FORCED. [kind] 2 is the only kind posted.
 */
class DelayedViewTask(val kind: Int, val view: View, val forced: Boolean) : Runnable {
    override fun run() {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, if (forced) InputMethodManager.SHOW_FORCED else 0)
    }
}
