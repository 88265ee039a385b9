package viewcompat

import android.view.KeyEvent
import android.view.View
import androidx.core.view.ViewCompat

typealias KeyEventComponent = androidx.core.view.KeyEventDispatcher.Component

object ViewCompatHelpers {
    private val beforeHierarchy by lazy {
        ViewCompat::class.java.getDeclaredMethod("dispatchUnhandledKeyEventBeforeHierarchy", View::class.java, KeyEvent::class.java)
            .apply { isAccessible = true }
    }

    /** Lets the views that registered unhandled-key listeners take the event before the hierarchy (API < 28). */
    @JvmStatic
    fun dispatchUnhandledBeforeHierarchy(view: View?, event: KeyEvent): Boolean =
        view != null && beforeHierarchy.invoke(null, view, event) as Boolean
}
