/*
 * Builds type nodes from their parts, and returns a flexible node only when the two bounds differ.
 */
package typing

import types.FlexibleTypeNode
import types.SimpleTypeNode
import types.TypeAttributeSet
import types.TypeNode

object TypeNodes {
    @JvmStatic
    fun simpleType(attributes: TypeAttributeSet, constructor: Any?, arguments: List<*>, nullable: Boolean, refiner: Any?): SimpleTypeNode =
        SimpleTypeNode(constructor, arguments, attributes, nullable)

    /**
     * Neither node class overrides equals, so this is an identity check: only when both bounds are
     * the same instance is that one node returned.
     */
    @JvmStatic
    fun flexibleType(lowerBound: SimpleTypeNode, upperBound: SimpleTypeNode): TypeNode =
        if (lowerBound == upperBound) lowerBound else FlexibleTypeNode(lowerBound, upperBound)
}
