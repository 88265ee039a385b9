package proto

import scopes.ChainedScopeHolder
import scopes.ScopeHolder
import types.SimpleKind
import types.UpperBoundType

enum class ModalityKind { FINAL, OPEN, ABSTRACT, SEALED }

/** A type entry read from metadata. */
interface ProtoType

object ScopeUtils {
    /** The members of an intersection type: those of each of its types. */
    fun intersectionScope(types: Collection<UpperBoundType>, debugName: String): ScopeHolder =
        ChainedScopeHolder(debugName, types.mapNotNull { (it as? SimpleKind)?.memberScope })
}
