package app.outline

import android.content.Context
import android.view.View

/** A view that draws a circle of [radius] around [center], shifted down by [offsetY]. */
open class CircleView(context: Context) : View(context) {
    var center: FloatArray? = null
    var radius = 0f
    var offsetY = 0
}
