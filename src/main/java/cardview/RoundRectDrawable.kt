package cardview

import android.graphics.Rect
import android.graphics.drawable.Drawable

/** A card background: a rounded rectangle with a shadow of the given elevation. */
abstract class RoundRectDrawable : Drawable() {
    var elevation = 0f
    var radius = 0f
    var useCompatPadding = false
    var preventCornerOverlap = false

    /** Recomputes the padding for the bounds (the current ones when null). */
    abstract fun updatePadding(bounds: Rect?)
}

object RoundRectShadow {
    const val SHADOW_MULTIPLIER = 1.5f
    private val COS_45 = Math.cos(Math.toRadians(45.0))

    fun calculateVerticalPadding(maxShadowSize: Float, cornerRadius: Float, addPaddingForCorners: Boolean): Float =
        if (addPaddingForCorners) (maxShadowSize * SHADOW_MULTIPLIER + (1 - COS_45) * cornerRadius).toFloat()
        else maxShadowSize * SHADOW_MULTIPLIER
}
