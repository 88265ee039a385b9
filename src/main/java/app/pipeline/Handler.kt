package app.pipeline

/** What a request carries; [marker] tells the request which payload it finishes. */
interface RequestPayload {
    val marker: Any?
}

interface Request {
    val payload: RequestPayload
    fun finish(marker: Any?)
}

fun interface Handler {
    fun handle(payload: RequestPayload): Any?
}
