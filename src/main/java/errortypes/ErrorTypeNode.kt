package errortypes

import types.SimpleTypeNode
import types.TypeAttributeSet

/** A type that could not be resolved; [formatParams] fill the message of [errorKind]. */
class ErrorTypeNode(
    val typeConstructor: Any?,
    val memberScope: Any?,
    val errorKind: Any?,
    arguments: List<*>,
    val markedNullable: Boolean,
    vararg val formatParams: String
) : SimpleTypeNode(typeConstructor, arguments, TypeAttributeSet(annotationdefaults.AnnotationSets.EMPTY), markedNullable) {
    override fun replaceAttributes(newAttributes: TypeAttributeSet): SimpleTypeNode = this
}
