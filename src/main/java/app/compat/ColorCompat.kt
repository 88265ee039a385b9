/*
 * Resolves a colour resource for Java callers through AndroidX's ContextCompat.
 */
package app.compat

import android.content.Context
import androidx.core.content.ContextCompat

object ColorCompat {
    @JvmStatic
    fun getColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)
}
