package app.trackers

import app.constraints.ChangeListener

/** Tracks a device state while it has listeners. */
abstract class StateTracker {
    val lock = Any()
    val listeners = LinkedHashSet<ChangeListener>()

    abstract fun stopTracking()
}
