/*
 * Converts layout sizes to pixels, picks typefaces by weight and reads container items, using
 * Android's TypedValue or an ExpressionResolver.
 */
package divutils

import android.graphics.Typeface
import android.util.DisplayMetrics
import android.util.TypedValue
import app.util2.AppHelper
import expressions.ExpressionResolver
import nodes.ContainerData
import nodes.Dimension
import nodes.ResolvedItem
import nodes.StateNode
import typeface.TypefaceProviderHolder
import kotlin.math.roundToInt

object DivExtensions {
    /**
     * Rounds to the nearest pixel: 3 dp at density 1.5 is 4.5, giving 5.
     */
    fun dpToPx(value: Long, metrics: DisplayMetrics): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), metrics).roundToInt()

    fun spToPx(value: Long, metrics: DisplayMetrics): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value.toFloat(), metrics).roundToInt()

    /**
     * Unlike dpToPx, this keeps the fraction unrounded.
     */
    fun dpToPxFloat(value: Int, metrics: DisplayMetrics): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), metrics)

    /**
     * The value and the unit are both evaluated first, so either may come from an expression.
     */
    fun toPx(dimension: Dimension, metrics: DisplayMetrics, resolver: ExpressionResolver): Float =
        AppHelper.toPixels(dimension.value.evaluate(resolver), dimension.unit.evaluate(resolver), metrics).toFloat()

    fun typefaceFor(weight: Int, provider: TypefaceProviderHolder): Typeface = provider.getTypeface(weight)

    /**
     * Makes one ResolvedItem per item, in the same order, each bound to the resolver.
     */
    fun resolveItems(data: ContainerData, resolver: ExpressionResolver): List<ResolvedItem> =
        data.items.map { ResolvedItem(it, resolver) }

    fun wrapperItems(data: ContainerData): List<StateNode> = data.items

    fun arrayItems(data: ContainerData): List<StateNode> = data.items

    fun mapItems(data: ContainerData): List<StateNode> = data.items
}
