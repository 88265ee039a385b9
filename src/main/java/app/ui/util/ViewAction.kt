/*
 * Runs one of four view tasks picked by action. Action 0 shows the soft keyboard for the view, and
 * action 1 focuses the view and posts a DelayedViewTask. The other two look up the
 * BottomSheetBehavior in the parent's CoordinatorLayout params and pass it the view's measured
 * height. Any action value other than 0, 1 or 2 also sets the behavior's J to true.
 */
package app.ui.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.feedback.RatingDialogFragment
import app.task2.DelayedViewTask
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ui.dialog.BaseBindingDialog

class ViewAction(@JvmField val view: View, @JvmField val action: Int) : Runnable {

    override fun run() {
        when (action) {
            ACTION_SHOW_KEYBOARD -> {
                val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(view, 0)
            }
            ACTION_REQUEST_FOCUS_AND_SHOW_KEYBOARD -> {
                view.requestFocus()
                view.post(DelayedViewTask(2, view, false))
            }
            ACTION_RESTORE_BOTTOM_SHEET_BEHAVIOR -> {
                // Reading the field makes sure its holder class is initialized
                val sharedState = RatingDialogFragment.sharedState
                val layoutParams = (view.parent as View).layoutParams
                // If the parent is not in a CoordinatorLayout or has another behavior, the result
                // is null and nothing happens.
                val behavior = (layoutParams as? CoordinatorLayout.LayoutParams)
                    ?.behavior as? BottomSheetBehavior<*>
                behavior?.H(view.measuredHeight)
            }
            else -> {
                val windowWidth = BaseBindingDialog.windowWidth
                // This cast is not optional, so it requires the parent to sit in a
                // CoordinatorLayout; otherwise ClassCastException is thrown.
                val coordinatorParams = (view.parent as View).layoutParams as CoordinatorLayout.LayoutParams
                val behavior = coordinatorParams.behavior as? BottomSheetBehavior<*>
                behavior?.H(view.measuredHeight)
                if (behavior != null) behavior.J = true
            }
        }
    }

    private companion object {
        const val ACTION_SHOW_KEYBOARD = 0
        const val ACTION_REQUEST_FOCUS_AND_SHOW_KEYBOARD = 1
        const val ACTION_RESTORE_BOTTOM_SHEET_BEHAVIOR = 2
    }

}
