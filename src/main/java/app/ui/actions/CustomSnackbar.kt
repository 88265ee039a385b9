package app.ui.actions

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import com.google.android.material.snackbar.BaseTransientBottomBar
import java.lang.ref.WeakReference

/** A bottom bar whose root is the layout holding its content. */
abstract class BaseTransientBar(context: Context, parent: ViewGroup, content: View, contentViewCallback: com.google.android.material.snackbar.ContentViewCallback) :
    BaseTransientBottomBar<BaseTransientBar>(context, parent, content, contentViewCallback) {
    override fun getView(): ViewGroup = super.getView() as ViewGroup
}

/**
 * The bookmark snackbar: a message with one action. [SnackbarQueue] shows one bar at a time; the
 * bar tells it when it is gone.
 */
class CustomSnackbar(context: Context, parent: ViewGroup, content: View, contentViewCallback: com.google.android.material.snackbar.ContentViewCallback) :
    BaseTransientBar(context, parent, content, contentViewCallback), ActionPopup {
    var hasAction = false
    val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    val callback: SnackbarQueue.Callback = object : SnackbarQueue.Callback {
        override fun show() = this@CustomSnackbar.showBar()
        override fun dismiss(event: Int) = this@CustomSnackbar.dismiss()
    }

    init {
        addCallback(object : BaseCallback<BaseTransientBar>() {
            override fun onDismissed(bar: BaseTransientBar, event: Int) = SnackbarQueue.getInstance().onDismissed(callback)
        })
    }

    private fun showBar() = super.show()

    /** The action was tapped: the bar closes. */
    override fun onActionPerformed(action: Int) = dismiss()

    companion object {
        val CONTENT_STYLE_ATTRS = intArrayOf(
            com.google.android.material.R.attr.snackbarButtonStyle,
            com.google.android.material.R.attr.snackbarTextViewStyle
        )
    }
}

/** A queued bar: how long it stays (-2 until dismissed, -1 short, 0 long, else ms). */
class SnackbarEntry(var duration: Int, callback: SnackbarQueue.Callback?) {
    val callback = WeakReference(callback)
}

/** Shows one bar at a time; a newer bar replaces the waiting one and closes the current one. */
class SnackbarQueue private constructor() {
    interface Callback {
        fun show()
        fun dismiss(event: Int)
    }

    val lock = Any()
    var current: SnackbarEntry? = null
    var next: SnackbarEntry? = null
    val handler = Handler(Looper.getMainLooper()) { msg ->
        val entry = msg.obj as SnackbarEntry
        synchronized(lock) { if (current === entry || next === entry) cancelSnackbarLocked(entry, 2) }
        true
    }

    fun isCurrent(callback: Callback?): Boolean = synchronized(lock) { callback != null && current?.callback?.get() === callback }

    fun scheduleTimeout(entry: SnackbarEntry) {
        if (entry.duration == -2) return
        val ms = if (entry.duration > 0) entry.duration else if (entry.duration == -1) 1500 else 2750
        handler.removeCallbacksAndMessages(entry)
        handler.sendMessageDelayed(handler.obtainMessage(0, entry), ms.toLong())
    }

    /** Asks the bar of [entry] to close with [event]; false when the bar is gone already. */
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
        if (callback == null) {
            current = null
            return
        }
        callback.show()
        scheduleTimeout(entry)
    }

    fun onDismissed(callback: Callback) = synchronized(lock) {
        if (isCurrent(callback)) {
            current = null
            if (next != null) showNext()
        }
    }

    companion object {
        private val instance = SnackbarQueue()
        fun getInstance() = instance
    }
}
