package core

import android.graphics.Typeface
import model.FontFamily

/** Finds the typeface of a font family name and weight. */
interface DivTypefaceResolver {
    fun resolve(fontFamily: String?, weight: FontFamily?): Typeface
}
