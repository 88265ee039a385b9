package adstate

import app.components.DatastoreBuilder

/** Whether an interstitial's wait dialog shows (one flag for every screen). */
object InsertAdState {
    var isDialogShowing: Boolean
        get() = DatastoreBuilder.isShowing
        set(value) { DatastoreBuilder.isShowing = value }
}

/** The picture viewer's name for the same flag. */
var isBackActionRunning: Boolean
    get() = DatastoreBuilder.isShowing
    set(value) { DatastoreBuilder.isShowing = value }
