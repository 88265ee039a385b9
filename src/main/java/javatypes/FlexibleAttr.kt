/*
 * An attribute that records how a type projection handles flexibility.
 */
package javatypes

import types.ProjectionAttr

enum class FlexibilityMode { LOWER, FLEXIBLE_UPPER, INFLEXIBLE }

class FlexibleAttr(val mode: FlexibilityMode, val isFlexible: Boolean) : ProjectionAttr {
    /**
     * Returns a copy that keeps isFlexible.
     */
    fun withMode(mode: FlexibilityMode) = FlexibleAttr(mode, isFlexible)
}
