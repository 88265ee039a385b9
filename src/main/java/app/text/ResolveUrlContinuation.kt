package app.text

/** A reported exception: type, message, stack frames, cause and how many frames were dropped. */
data class ResolveUrlContinuation(
    val type: String?,
    val reason: String?,
    val frames: List<*>?,
    val causedBy: ReportRecordType?,
    val overflowCount: Int?,
) : ReportRecordType
