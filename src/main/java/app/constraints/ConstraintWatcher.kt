package app.constraints

import app.trackers.StateTracker

/** Told when a tracked state changes. */
interface ChangeListener

interface ConstraintWatcher {
    val tracker: StateTracker
}
