/*
 * Wraps utilcode's KeyboardUtils for the screens to call. The window-based forms act on a Window,
 * and the Context extensions first find the window from the receiver or the view's context.
 */
package keyboard

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.Window
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.blankj.utilcode.util.KeyboardUtils as Soft

/** Soft keyboard helpers over utilcode's KeyboardUtils, in the forms the screens call. */
object KeyboardUtils {
    /**
     * Returns false when the decor view has no root insets yet, for example before it is attached.
     */
    fun isKeyboardVisible(window: Window): Boolean =
        ViewCompat.getRootWindowInsets(window.decorView)?.isVisible(WindowInsetsCompat.Type.ime()) == true

    fun hideKeyboard(window: Window) = Soft.hideSoftInput(window)

    /**
     * The view takes focus before the show request so that the soft keyboard has a target.
     */
    fun showKeyboard(activity: Activity, view: View) {
        view.requestFocus()
        Soft.showSoftInput(view)
    }

    fun addKeyboardListener(window: Window, listener: Soft.OnSoftInputChangedListener) =
        Soft.registerSoftInputChangedListener(window, listener)

    /**
     * Wraps the listener in a lambda that hands each change on to it.
     */
    fun addKeyboardListener(window: Window, listener: com.blankj.utilcode.util.c_2) =
        Soft.registerSoftInputChangedListener(window) { listener.a(it) }

    fun removeKeyboardListener(window: Window) = Soft.unregisterSoftInputChangedListener(window)
}

typealias KeyboardHelper = KeyboardUtils

/**
 * Uses the receiver's window if it is an Activity, else the view's context's. Returns null when
 * neither is an Activity, as with a plain ContextWrapper.
 */
private fun Context.windowOf(view: View): Window? = (this as? Activity)?.window ?: (view.context as? Activity)?.window

/**
 * Returns false when no window can be found.
 */
fun Context.isKeyboardVisible(view: View): Boolean = windowOf(view)?.let { KeyboardUtils.isKeyboardVisible(it) } == true

fun Context.hideKeyboard(view: View) = Soft.hideSoftInput(view)

fun isKeyboardVisibleIn(window: Window): Boolean = KeyboardUtils.isKeyboardVisible(window)

fun hideKeyboardIn(window: Window) = KeyboardUtils.hideKeyboard(window)
