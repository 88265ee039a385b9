package deserialization

/** A class read from metadata: its proto and the context it was read in. */
interface DeserializedClass {
    val classProto: Proto
    val context: Context

    interface Proto {
        val enumEntryList: List<*>
    }

    interface Context {
        val nameResolver: Any?
        fun storageManager(): Any?
    }
}
