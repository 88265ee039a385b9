package types

import annotations.AnnotationSet

/** The attributes of a type; only its annotations are kept. */
class TypeAttributeSet(val annotations: AnnotationSet)

/** A type: its constructor, arguments, attributes and nullability. */
abstract class TypeNode(
    val constructor: Any?,
    val arguments: List<*>,
    val attributes: TypeAttributeSet,
    val isMarkedNullable: Boolean
) {
    val annotations: AnnotationSet get() = attributes.annotations

    open fun unwrap(): TypeNode = this
}

open class SimpleTypeNode(constructor: Any?, arguments: List<*>, attributes: TypeAttributeSet, isMarkedNullable: Boolean) :
    TypeNode(constructor, arguments, attributes, isMarkedNullable) {
    open fun replaceAttributes(newAttributes: TypeAttributeSet): SimpleTypeNode =
        if (newAttributes === attributes) this else SimpleTypeNode(constructor, arguments, newAttributes, isMarkedNullable)
}

/** A platform type ranging from [lowerBound] to [upperBound]. */
class FlexibleTypeNode(val lowerBound: SimpleTypeNode, val upperBound: SimpleTypeNode) :
    TypeNode(lowerBound.constructor, lowerBound.arguments, lowerBound.attributes, lowerBound.isMarkedNullable) {
    val delegate: SimpleTypeNode get() = lowerBound
}
