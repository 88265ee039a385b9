/*
 * After the input's next layout, finds its label view and sets labelFor to the input's id when the
 * input is invalid, or to -1 when valid; without a label, the stored error is logged.
 */
package binders

import android.view.View
import core.DivVisibilityHelper
import errors.ErrorCollector
import errors.logError
import validation.ValidatorHolder

/** Finishes pointing the label at an invalid input once the input is laid out. */
class LabelLayoutListener(
    private val indexer: DivVisibilityHelper,
    private val holder: ValidatorHolder,
    private val input: View,
    private val isValid: Boolean,
    private val errorCollector: ErrorCollector,
    private val error: Exception,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
        v.removeOnLayoutChangeListener(this)
        // A -1 from indexOfAdapter means no matching id; the view search covers the input's whole
        // root view.
        val labelView = indexer.indexOfAdapter(holder.labelId).takeIf { it != -1 }?.let { input.rootView.findViewById<View>(it) }
        if (labelView == null) errorCollector.logError(error) else labelView.labelFor = if (isValid) -1 else input.id
    }
}
