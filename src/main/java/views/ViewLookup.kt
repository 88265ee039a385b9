package views

import android.view.View
import util.ViewFinder

/** Child view lookup by id (util.ViewFinder) under the name some screens use. */
object ViewLookup {
    @JvmStatic
    fun findChild(id: Int, view: View): View? = ViewFinder.findView(id, view)

    @JvmStatic
    fun findChildViewById(id: Int, view: View): View? = ViewFinder.findChildViewById(id, view)
}
