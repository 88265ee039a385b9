package typeface

import android.graphics.Typeface

/** Gives the typeface for a font weight. */
interface TypefaceProviderHolder {
    fun getTypeface(weight: Int): Typeface
}
