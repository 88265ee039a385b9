/*
 * Turns a block's horizontal and vertical alignments into one Android gravity value: it picks a
 * flag for each axis and ORs the two together.
 */
package app.bookmark

import android.view.Gravity
import app.util.DensityUtils
import model.DivAlignmentHorizontal
import model.DivAlignmentVertical

/** The view gravity of a block's alignments; a missing one is start / top. */
fun DensityUtils.evaluateGravity(horizontal: DivAlignmentHorizontal?, vertical: DivAlignmentVertical?): Int {
    // LEFT and RIGHT are absolute, while START and END follow layout direction; null or any other
    // value falls to START.
    val h = when (horizontal) {
        DivAlignmentHorizontal.LEFT -> Gravity.LEFT
        DivAlignmentHorizontal.CENTER -> Gravity.CENTER_HORIZONTAL
        DivAlignmentHorizontal.RIGHT -> Gravity.RIGHT
        DivAlignmentHorizontal.END -> Gravity.END
        else -> Gravity.START
    }
    val v = when (vertical) {
        DivAlignmentVertical.CENTER -> Gravity.CENTER_VERTICAL
        DivAlignmentVertical.BOTTOM -> Gravity.BOTTOM
        else -> Gravity.TOP
    }
    // Example: CENTER with BOTTOM gives CENTER_HORIZONTAL or BOTTOM, and two nulls give START or
    // TOP.
    return h or v
}
