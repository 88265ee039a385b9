package gradient

import app.util2.AppHelper
import kotlin.math.abs

/** A gradient centre coordinate: a fraction of the size or a pixel value. */
sealed class ValueHolder
class PercentHolder(val value: Float) : ValueHolder()
class PixelHolder(val value: Float) : ValueHolder()

/** A radial gradient radius: fixed, or relative to the corners or sides. */
sealed class RadiusHolder
class RadiusFixed(val value: Float) : RadiusHolder()
class RadiusRelative(val mode: RadiusMode) : RadiusHolder()

enum class RadiusMode { FARTHEST_CORNER, NEAREST_CORNER, FARTHEST_SIDE, NEAREST_SIDE }

/**
 * Distances from the centre (cx, cy): kind 0 to the four corners of a (b x c) box whose origin is
 * a; kind 1 to its four sides, for a box of a x b with origin c.
 */
class DistanceCalculator(
    private val a: Float, private val b: Float, private val c: Float,
    private val cx: Float, private val cy: Float, private val kind: Int
) : () -> List<Float> {
    override fun invoke(): List<Float> = if (kind == 0) {
        listOf(
            AppHelper.distance(cx, cy, a, a), AppHelper.distance(cx, cy, b, a),
            AppHelper.distance(cx, cy, b, c), AppHelper.distance(cx, cy, a, c)
        )
    } else {
        listOf(abs(cx - c), abs(cx - a), abs(cy - c), abs(cy - b))
    }
}
