/*
 * Builds a platform type from two bounds: equal bounds collapse to the lower bound itself,
 * otherwise a FlexibleType is made, printing as (lower..upper).
 */
package app.typefactory

import app.types.KotlinType
import app.types.SimpleType

object KotlinTypeFactory {
    @JvmStatic
    fun flexibleType(lowerBound: SimpleType, upperBound: SimpleType): KotlinType =
        if (lowerBound == upperBound) lowerBound else FlexibleType(lowerBound, upperBound)
}

/** A platform type: anything from [lowerBound] to [upperBound]. */
open class FlexibleType(val lowerBound: SimpleType, val upperBound: SimpleType) : KotlinType {
    override fun toString() = "($lowerBound..$upperBound)"
}
