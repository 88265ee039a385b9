/*
 * Holds a font size, a typeface, x and y offsets and a line height together.
 */
package textstyle

import android.graphics.Typeface

data class TextStyleHolder(
    val fontSize: Float,
    val typeface: Typeface,
    val offsetX: Float,
    val offsetY: Float,
    val lineHeight: Int
)
