package app.deserialized

import app.deserialization.DeserializationContext

/** A class read from serialized metadata. */
interface DeserializedClass {
    val context: DeserializationContext
    val protoContainer: Any?
}
