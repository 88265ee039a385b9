package transport

/** An event queued for a transport: its payload, when it happened and its metadata. */
data class EventRecord(
    val transportName: String,
    val code: Int?,
    val encodedPayload: EncodedPayload,
    val eventMillis: Long,
    val uptimeMillis: Long,
    val autoMetadata: Map<String, String>,
)
