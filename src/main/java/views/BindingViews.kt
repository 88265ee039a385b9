package views

import android.view.View
import androidx.viewbinding.ViewBindings

/** Finds a child view by id, as generated view bindings do. */
object BindingViews {
    @JvmStatic
    fun findChildView(id: Int, rootView: View): View? = ViewBindings.findChildViewById(rootView, id)
}
