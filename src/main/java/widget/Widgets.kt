package widget

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import expression.ExpressionResolver
import model.Border

/** Draws a view's border. */
interface BorderDrawer {
    val view: View
    fun setBorder(border: Border?, resolver: ExpressionResolver)
}

/** A frame that places its children by a gravity. */
open class GravityLayout(context: Context) : FrameLayout(context) {
    var gravity = 0
        private set

    fun setGravity(gravity: Int) {
        if (this.gravity != gravity) {
            this.gravity = gravity
            requestLayout()
        }
    }
}

/** A layout that wraps its children into lines, placed by a gravity. */
open class WrapLayout(context: Context) : GravityLayout(context)

open class StyledTextView(context: Context) : AppCompatTextView(context)

/** A pager whose scrolling can be turned off for some pages. */
interface PagerHolder {
    fun setDisabledScrollPages(pages: Set<Int>)
}

interface TabsAdapter {
    val pager: PagerHolder
}

interface TabsLayout {
    val divTabsAdapter: TabsAdapter?
}
