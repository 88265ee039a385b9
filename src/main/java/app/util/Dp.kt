package app.util

/** This many dp in pixels on the current screen. */
val Float.dp: Int get() = DensityUtils.dpToPx(this)
