package app.ui.util

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat

typealias ViewDelegate = AccessibilityDelegateCompat

/** A view's accessibility delegate and its state-change events, for TagIterator's tag writes. */
object ViewDelegates {
    @JvmStatic
    fun getDelegate(view: View): AccessibilityDelegateCompat? = ViewCompat.getAccessibilityDelegate(view)

    @JvmStatic
    fun setDelegate(view: View, delegate: AccessibilityDelegateCompat?) = ViewCompat.setAccessibilityDelegate(view, delegate)

    /** Tells accessibility services that [view] changed ([changeType]: a content change type). */
    @JvmStatic
    fun markChanged(changeType: Int, view: View) {
        ViewCompat::class.java.getDeclaredMethod("notifyViewAccessibilityStateChangedIfNeeded", View::class.java, Int::class.javaPrimitiveType)
            .apply { isAccessible = true }.invoke(null, view, changeType)
    }
}

/** BottomSheetBehavior's peek height and skip-collapsed flag under the names ViewAction uses. */
internal fun com.google.android.material.bottomsheet.BottomSheetBehavior<*>.H(peekHeight: Int) = setPeekHeight(peekHeight)

internal var com.google.android.material.bottomsheet.BottomSheetBehavior<*>.J: Boolean
    get() = skipCollapsed
    set(value) { skipCollapsed = value }
