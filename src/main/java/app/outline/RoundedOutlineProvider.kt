/*
 * One outline provider for three view types, chosen by kind. It shapes shadows and clipping from
 * the owner's state, not from the view passed in.
 */
package app.outline

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider
import app.navigation2.BorderedImageView
import com.google.android.material.chip.Chip

class RoundedOutlineProvider(
    private val owner: View,
    private val kind: Int
) : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        when (kind) {
            0 -> {
                val circle = owner as CircleView
                // If there is no center, the outline is left unchanged.
                circle.center?.let { center ->
                    val left = (center[0] - circle.radius).toInt()
                    val top = (center[1] - circle.radius).toInt()
                    val right = (center[0] + circle.radius).toInt()
                    val bottom = (center[1] + circle.radius).toInt()
                    outline.setOval(left, top, right, bottom)
                    // Alpha in the range 0..255 maps to 0..1, so 255 gives 1.0 and 128 gives about
                    // 0.5.
                    outline.setAlpha(circle.alpha / 255.0f)
                    outline.offset(0, circle.offsetY)
                }
            }
            1 -> {
                val chip = owner as Chip
                if (chip.chipDrawable == null) {
                    // Without a chip drawable, the outline is made fully transparent.
                    outline.setAlpha(0.0f)
                } else {
                    chip.chipDrawable!!.getOutline(outline)
                }
            }
            else -> {
                val imageView = owner as BorderedImageView
                val rect = Rect()
                imageView.bounds.roundOut(rect)
                // Bounds are rounded outward, and a corner radius of half the width gives a pill
                // shape, or a circle when square. For example, a width of 100 gives radius 50.
                outline.setRoundRect(rect, rect.width() / 2.0f)
            }
        }
    }
}
