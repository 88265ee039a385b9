package layout

import android.view.View

/** A view with the width and height measure specs it is laid out with. */
class ViewSpec(@JvmField val view: View, @JvmField val widthSpec: Int, @JvmField val heightSpec: Int)
