package callbacks

import android.database.Cursor
import metrics.ClientMetrics
import store.EventStore

/**
 * Kind 5: reads (log_source, reason, events_dropped_count) rows into [droppedEvents], keyed by
 * log source, and gives the metrics built from them.
 */
class CursorFunction(
    val store: EventStore,
    val droppedEvents: MutableMap<Any?, Any?>,
    val metricsBuilder: com.google.firebase.messaging.p_2,
    val kind: Int
) : (Cursor) -> Any? {
    override fun invoke(cursor: Cursor): Any? {
        while (cursor.moveToNext()) {
            @Suppress("UNCHECKED_CAST")
            val list = droppedEvents.getOrPut(cursor.getString(0)) { ArrayList<Pair<Int, Long>>() } as MutableList<Pair<Int, Long>>
            list.add(cursor.getInt(1) to cursor.getLong(2))
        }
        return ClientMetrics(droppedEvents.toMap())
    }
}
