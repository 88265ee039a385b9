/*
 * Declares read-only views over declarations. ClassHolder, ParameterNode and TypeAliasHolder each
 * extend DescriptorHolder, so each exposes a default type and its containing declaration. A class
 * view adds its type constructor and its member scopes, and getMemberScope takes a map from type
 * parameters to their substitutes.
 */
package descriptors

import types.ConstructorHolder
import types.SimpleKind
import types.Variance
import scopes.ScopeHolder

/** A declaration: its default type and the declaration that holds it (null at the module). */
interface DescriptorHolder {
    val defaultType: SimpleKind
    val containingDeclaration: DescriptorHolder?
}

interface ClassHolder : DescriptorHolder {
    val typeConstructor: ConstructorHolder
    val unsubstitutedMemberScope: ScopeHolder
    fun getMemberScope(substitution: Map<ParameterNode, Any?>): ScopeHolder
}

interface ParameterNode : DescriptorHolder {
    val variance: Variance
}

interface TypeAliasHolder : DescriptorHolder {
    val name: Any
}

interface ValueParameterNode {
    val original: ValueParameterNode
    val overriddenDescriptors: Collection<ValueParameterNode>
}

enum class ModalityResult { FINAL, OPEN, ABSTRACT, SEALED }
