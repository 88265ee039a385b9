package widget

import android.content.Context
import android.view.View

/** The slider view of a layout. */
open class SliderView(context: Context) : View(context)
