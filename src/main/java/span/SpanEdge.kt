/*
 * Carries a view, resolver and kind that picks SpanBackgroundDrawer's single- or multi-line
 * branch.
 */
package span

import android.view.View
import expressions.ExpressionResolver

class SpanEdge(
    val view: View,
    val resolver: ExpressionResolver,
    val kind: Int,
) : LayoutMetrics() {
    companion object {
        const val INLINE = 1
        const val MULTI_LINE = 0
    }
}
