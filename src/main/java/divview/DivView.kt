package divview

import android.content.Context
import android.widget.FrameLayout

/** The view that shows a server-described layout. */
open class DivView(context: Context) : FrameLayout(context)
