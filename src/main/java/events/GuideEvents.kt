package events

/** Bus event: a native ad may be loaded now. */
class DownloadCompleted

/** An event of a media session. */
interface EventData

interface EventListener {
    fun onEvent(event: EventData?)
}

/** A source of stream sections, read through [source]. */
class EventSource(val source: Any?)
