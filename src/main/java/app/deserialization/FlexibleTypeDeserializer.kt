package app.deserialization

import app.proto.TypeProto
import app.types.KotlinType
import app.types.SimpleType

interface FlexibleTypeDeserializer {
    fun create(proto: TypeProto, flexibleId: String, lowerBound: SimpleType, upperBound: SimpleType): KotlinType
}
