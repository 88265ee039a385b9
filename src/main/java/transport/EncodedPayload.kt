package transport

/** An event's bytes in the named encoding. */
class EncodedPayload(@JvmField val encoding: String, @JvmField val bytes: ByteArray)
