/*
 * Consumes the back key before the input method whenever a back-click listener is set, and uses it
 * to close that listener's popup. A shared BackClickHandler holds the listener and is refreshed on
 * visibility, window-focus and listener changes.
 */
package app.recycler

import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.recyclerview.widget.RecyclerView
import back.BackClickHandler
import popup.PopupBackListener
import themes.ThemedContext
import views.WrapperView

abstract class BackClickRecyclerView(
    context: ThemedContext, set: AttributeSet?, defStyleAttr: Int
) : RecyclerView(context, set, defStyleAttr) {

    val backClickHandler: BackClickHandler = BackClickHandler(this)

    final override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        val handler = backClickHandler
        var handled = false
        if (handler.listener != null && keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the first down starts tracking, with the handler as the tracking target;
            // repeats fall through to super.
            if (event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0) {
                (handler.view as View).keyDispatcherState?.startTracking(event, handler)
                handled = true
            } else if (event.action == KeyEvent.ACTION_UP) {
                (handler.view as View).keyDispatcherState?.handleUpEvent(event)
                // handleUpEvent marks the up as tracked only when it matches the tracked down, so
                // a lone or canceled release never dismisses.
                if (event.isTracking && !event.isCanceled) {
                    // The listener must be a PopupBackListener here, or the cast throws.
                    val popup = (handler.listener!! as PopupBackListener).popup
                    if (popup.isShowing) {
                        var target: View = popup.view
                        // When the popup view is a WrapperView with a child, the child gets the
                        // accessibility focus and click event instead.
                        if (target is WrapperView) {
                            val child = target.child
                            if (child != null) {
                                target = child
                            }
                        }
                        // give the content accessibility focus and announce a click before closing
                        target.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                        target.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_CLICKED)
                        popup.dismiss()
                        handled = true
                    }
                }
            }
        }
        // Unconsumed events, such as an up while no popup shows, get the default handling.
        return handled || super.onKeyPreIme(keyCode, event)
    }

    final override fun onVisibilityChanged(changedView: View, visibility: Int) =
        backClickHandler.update()

    final override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus) backClickHandler.update()
    }

    open fun setOnBackClickListener(listener: OnBackClickListener?) {
        // With a listener, the recycler itself can take focus ahead of its children; without one,
        // the children come first.
        descendantFocusability = when {
            listener != null -> ViewGroup.FOCUS_BEFORE_DESCENDANTS
            else -> ViewGroup.FOCUS_AFTER_DESCENDANTS
        }
        backClickHandler.listener = listener
        backClickHandler.update()
    }

}
