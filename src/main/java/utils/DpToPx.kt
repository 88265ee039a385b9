package utils

import app.util.DensityUtils

/** This many dp in pixels on the current screen. */
fun Float.dpToPx(): Int = DensityUtils.dpToPx(this)
