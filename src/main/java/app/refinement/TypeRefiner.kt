package app.refinement

import app.typemarkers.TypeMarker

/** Refines types as seen from a module. */
fun interface TypeRefiner {
    fun refineType(type: TypeMarker): Any?
}

object TypeRefiners {
    /** Leaves every type as it is. */
    @JvmField val DEFAULT = TypeRefiner { it }
}

interface RefinedSupertypes {
    val supertypes: Lazy<Any?>
}
