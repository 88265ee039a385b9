package metrics

/** Counts of dropped events by log source, sent with the next upload. */
class ClientMetrics(val droppedEvents: Map<Any?, Any?>)
