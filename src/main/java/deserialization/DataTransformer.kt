package deserialization

import proto.ProtoType
import types.SimpleKind
import types.UpperBoundType

/** Builds a flexible type read from metadata. */
interface DataTransformer {
    fun create(proto: ProtoType, flexibleId: String, lowerBound: SimpleKind, upperBound: SimpleKind): UpperBoundType
}
