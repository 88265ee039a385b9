/*
 * Holds one state record and its policy, and returns the record's value only when the current
 * snapshot may see it.
 */
package app.core

import app.snapshot.Snapshots
import app.snapshot.StateObject

abstract class SnapshotStateHolder(value: Any?, policy: SnapshotPolicy) : StateObject {
    @JvmField
    val policy: SnapshotPolicy = policy

    @JvmField
    var record: com.facebook.internal.g_2 = com.facebook.internal.g_2(value)

    fun readValue(): Any? {
        val snapshot = Snapshots.current()
        val current = record
        val recordId = current.n
        // A record is readable only if it belongs to this snapshot and was not invalidated
        val readable = if (recordId != 0 && recordId <= snapshot.id && !snapshot.invalid.contains(recordId)) current else null
        readable ?: throw IllegalStateException("Reading a state that was created after the snapshot was taken or in a snapshot that has not yet been applied")
        return readable.u
    }

    override fun toString(): String = "MutableState(value=${readValue()})@${hashCode()}"
}
