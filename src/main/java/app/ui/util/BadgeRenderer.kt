/*
 * Positions drawables on a canvas so each sits centred on a given x and, vertically, around half
 * the renderer's height. drawBadge draws the icon through drawCentered, writes the count and its
 * text metrics into the badge drawable's state, then centres the badge at the same x, so it lands
 * over the icon.
 */
package app.ui.util

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import badge.CountBadgeDrawable

class BadgeRenderer(@JvmField var width: Int, @JvmField var height: Int) {

    constructor(flags: Int) : this(0, 0)

    constructor() : this(0, 0)

    /**
     * Looks up a fixed value by height; for example height 29 yields 12, and any height not listed
     * yields 0.
     */
    fun getFlagValue(): Int = when (height) {
        2 -> 10
        5 -> 11
        23 -> 15
        29 -> 12
        42 -> 16
        22 -> 1073741824
        else -> 0
    }

    fun drawCentered(canvas: Canvas, drawable: Drawable?, x: Int) {
        if (drawable == null) return
        // Bounds span the intrinsic size around x and around height / 2; for example, a 24x24 icon
        // at x = 50 with height 40 gets bounds (38, 8, 62, 32).
        val halfIcon = drawable.intrinsicWidth / 2
        val top = -(drawable.intrinsicHeight / 2) + (height / 2)
        val bottom = drawable.intrinsicHeight / 2 + (if (height != 0) height / 2 else 0)
        drawable.setBounds(x - halfIcon, top, x + halfIcon, bottom)
        drawable.draw(canvas)
    }

    fun drawBadge(canvas: Canvas, mDt: Int, drawable: Drawable?, count: Int, drawable1: CountBadgeDrawable?) {
        drawCentered(canvas, drawable, mDt)
        if (drawable1 != null) {
            val text = count.toString()
            val textState = drawable1.state
            textState.text = text
            val textPaint = textState.paint
            // Half the measured text width and half the text bounds height are stored in the badge
            // state before invalidateSelf, so the redraw uses the new count's metrics.
            textPaint.getTextBounds(text, 0, text.length, textState.textBounds)
            textState.textX = textPaint.measureText(textState.text) / 2.0f
            textState.textY = textState.textBounds.height() / 2.0f
            drawable1.invalidateSelf()
            drawCentered(canvas, drawable1, mDt)
        }
    }

    /**
     * Unlike drawCentered, the horizontal extent comes straight from left and right, so the
     * drawable stretches over that span while staying vertically centred.
     */
    fun drawInBounds(canvas: Canvas, drawable: Drawable?, left: Int, right: Int) {
        if (drawable == null) return
        val y = -(drawable.intrinsicHeight / 2) + (if (height != 0) height / 2 else 0)
        drawable.setBounds(left, y, right, (if (height != 0) height / 2 else 0) + (drawable.intrinsicHeight / 2))
        drawable.draw(canvas)
    }
    
}
