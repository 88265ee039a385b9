/*
 * Draws one text string centred in its bounds, keeping the paint, text and offsets in a State
 * object. Nothing here measures the text, so whoever sets text must also fill textBounds, textX
 * and textY.
 */
package badge

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

/** A count drawn as text, centred in the bounds; [state] holds the text and its measured size. */
class CountBadgeDrawable(paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)) : Drawable() {
    class State(@JvmField val paint: Paint) {
        @JvmField var text: String = ""
        @JvmField val textBounds = Rect()
        @JvmField var textX = 0f
        @JvmField var textY = 0f
    }

    @JvmField val state = State(paint)

    override fun draw(canvas: Canvas) {
        val b = bounds
        // The x offset is subtracted and the y offset added to the centre: with bounds 0..100 by
        // 0..40, textX 20 and textY 6, the text starts at x 30 with its baseline at y 26.
        canvas.drawText(state.text, b.exactCenterX() - state.textX, b.exactCenterY() + state.textY, state.paint)
    }

    /**
     * Intrinsic size is the stored textBounds, so it stays 0 by 0 until they are filled.
     */
    override fun getIntrinsicWidth() = state.textBounds.width()
    override fun getIntrinsicHeight() = state.textBounds.height()
    override fun setAlpha(alpha: Int) { state.paint.alpha = alpha }
    override fun setColorFilter(colorFilter: ColorFilter?) { state.paint.colorFilter = colorFilter }
    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
