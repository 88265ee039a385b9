/*
 * Returns an attribute set carrying the given annotations, reusing the set when its annotations
 * are the identical object.
 */
package attributes

import annotations.AnnotationSet
import types.TypeAttributeSet

object AttributeSets {
    @JvmStatic
    fun withAnnotations(attributes: TypeAttributeSet, annotations: AnnotationSet): TypeAttributeSet =
        if (attributes.annotations === annotations) attributes else TypeAttributeSet(annotations)
}
