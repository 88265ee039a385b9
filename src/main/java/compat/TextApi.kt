package compat

import android.text.PrecomputedText
import android.text.TextPaint
import androidx.annotation.RequiresApi

/** PrecomputedText.Params calls of API 29, kept apart so older levels never load them. */
@RequiresApi(29)
object TextApi {
    /** Calling it loads this class (and the API 29 classes it names) before first use. */
    @JvmStatic
    fun ensureLoaded() = Unit

    @JvmStatic
    fun createBuilder(textPaint: TextPaint): PrecomputedText.Params.Builder =
        PrecomputedText.Params.Builder(textPaint)

    @JvmStatic
    fun applyBuilder(builder: PrecomputedText.Params.Builder): PrecomputedText.Params = builder.build()
}
