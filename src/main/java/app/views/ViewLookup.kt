package app.views

import android.view.View

/** Finds a binding's child view by id (null when the layout lacks it). */
object ViewLookup {
    @JvmStatic
    fun findChild(id: Int, root: View): View? = util.ViewFinder.find(id, root)
}
