package numeric

import kotlin.math.roundToLong

object Rounding {
    /** [value] rounded to the nearest whole number (halves up). */
    @JvmStatic
    fun roundToLong(value: Float): Long = value.roundToLong()
}
