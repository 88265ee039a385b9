/*
 * Mutable process-wide flags for address detection, plus a view filter.
 */
package features

import android.view.View
import android.widget.EditText

object FeatureFlags {
    @JvmField
    var addressDetectionInitialized = false

    /**
     * Both flags start out false.
     */
    @JvmField
    var addressDetectionEnabled = false

    /** Input fields are never recorded. */
    @JvmStatic
    fun shouldSkipView(view: View): Boolean = view is EditText
}
