package app.ui.actions

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.ContentViewCallback
import java.lang.ref.WeakReference

/** A bar at the bottom of [parent] holding [content]; [SnackbarQueue] shows one at a time. */
abstract class BaseTransientBar(context: Context, private val parent: ViewGroup, content: View) {
    val view = FrameLayout(context).apply { addView(content) }
    /** -2 stays until dismissed, -1 short (1.5 s), 0 long (2.75 s), else milliseconds. */
    var duration = 0
    val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    var hasAction = false
    val callback: SnackbarQueue.Callback = object : SnackbarQueue.Callback {
        override fun show() {
            if (view.parent != null) return
            val lp = if (parent is CoordinatorLayout) CoordinatorLayout.LayoutParams(-1, -2).apply { gravity = Gravity.BOTTOM }
            else FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM)
            parent.addView(view, lp)
        }

        override fun dismiss(event: Int) {
            parent.removeView(view)
            SnackbarQueue.getInstance().onDismissed(this)
        }
    }
}

class CustomSnackbar(context: Context, parent: ViewGroup, content: View, @Suppress("unused") contentViewCallback: ContentViewCallback) :
    BaseTransientBar(context, parent, content), ActionPopup {
    /** The action was tapped: the bar closes. */
    override fun onActionPerformed(action: Int) = SnackbarQueue.getInstance().dismiss(callback, action)

    companion object {
        @JvmField
        val CONTENT_STYLE_ATTRS = intArrayOf(
            com.google.android.material.R.attr.snackbarButtonStyle,
            com.google.android.material.R.attr.snackbarTextViewStyle
        )
    }
}

class SnackbarEntry(var duration: Int, callback: SnackbarQueue.Callback?) {
    val callback = WeakReference(callback)
}

/** The bar showing ([current]) and the one waiting ([next]); each closes after its duration. */
class SnackbarQueue private constructor() {
    interface Callback {
        fun show()
        fun dismiss(event: Int)
    }

    val lock = Any()
    var current: SnackbarEntry? = null
    var next: SnackbarEntry? = null
    val handler = Handler(Looper.getMainLooper()) { msg ->
        synchronized(lock) {
            val entry = msg.obj as SnackbarEntry
            if (current === entry || next === entry) cancelSnackbarLocked(entry, 2)
        }
        true
    }

    fun isCurrent(callback: Callback?) = callback != null && current?.callback?.get() === callback

    fun scheduleTimeout(entry: SnackbarEntry) {
        if (entry.duration == -2) return
        val ms = when {
            entry.duration > 0 -> entry.duration.toLong()
            entry.duration == -1 -> 1500L
            else -> 2750L
        }
        handler.removeCallbacksAndMessages(entry)
        handler.sendMessageDelayed(Message.obtain(handler, 0, entry), ms)
    }

    fun cancelSnackbarLocked(entry: SnackbarEntry, event: Int): Boolean {
        val callback = entry.callback.get() ?: return false
        handler.removeCallbacksAndMessages(entry)
        callback.dismiss(event)
        return true
    }

    fun showNext() {
        val entry = next ?: return
        current = entry
        next = null
        val callback = entry.callback.get()
        if (callback == null) current = null else {
            callback.show()
            scheduleTimeout(entry)
        }
    }

    fun dismiss(callback: Callback, event: Int) = synchronized(lock) {
        when {
            isCurrent(callback) -> cancelSnackbarLocked(current!!, event)
            next?.callback?.get() === callback -> next = null
        }
        Unit
    }

    fun onDismissed(callback: Callback) = synchronized(lock) {
        if (isCurrent(callback)) {
            current = null
            if (next != null) showNext()
        }
    }

    companion object {
        private val instance = SnackbarQueue()

        @JvmStatic
        fun getInstance() = instance
    }
}
