/*
 * Provides one shared annotation set that holds no annotations.
 */
package annotationdefaults

import annotations.AnnotationSet

object AnnotationSets {
    @JvmField
    val EMPTY: AnnotationSet = object : AnnotationSet {
        override fun iterator(): Iterator<Any> = emptyList<Any>().iterator()
    }
}
