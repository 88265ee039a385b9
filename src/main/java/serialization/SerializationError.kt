package serialization

class SerializationError(message: String) : IllegalArgumentException(message)

/** Serializes a Triple from its three element serializers. */
class TripleSerializer(val first: Serializer<*>, val second: Serializer<*>, val third: Serializer<*>) : Serializer<Triple<*, *, *>>
