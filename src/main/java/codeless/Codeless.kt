package codeless

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.EditText
import android.widget.TextView
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/** Starts the indexing of clickable views once per process. */
object IndexingInitializer {
    @JvmField
    val initialized = AtomicBoolean(false)

    @JvmStatic
    var startedAt = 0L
        private set

    @JvmStatic
    fun initialize() {
        startedAt = System.currentTimeMillis()
    }
}

/** Scans the clickable views of an activity's window. */
class ViewScanner(activity: Activity) {
    val activityReference = WeakReference(activity)

    fun findRootView(): View? = activityReference.get()?.window?.decorView?.rootView

    companion object {
        /** The views that already have a click recorder, by activity name. */
        @JvmField
        val listenerMap = HashMap<String, MutableSet<Int>>()
    }
}

object ViewTraversal {
    /** Every view under [root] (root included) that has a click listener. */
    @JvmStatic
    fun clickableViews(root: View): List<View> {
        val result = ArrayList<View>()
        if (root.hasOnClickListeners()) result.add(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) result.addAll(clickableViews(root.getChildAt(i)))
        return result
    }
}

object ClickListenerInstaller {
    /** Records clicks on [view] (in [root] of [screen]) through its accessibility events. */
    @JvmStatic
    fun attach(view: View, root: View, screen: String) {
        val ids = ViewScanner.listenerMap.getOrPut(screen) { HashSet() }
        if (!ids.add(System.identityHashCode(view))) return
        view.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun sendAccessibilityEvent(host: View, eventType: Int) {
                if (eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) {
                    Log.d("Codeless", "click in $screen: " + viewtext.ViewTextReader.getText(host))
                }
                super.sendAccessibilityEvent(host, eventType)
            }
        }
    }
}
