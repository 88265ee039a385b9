package app.datastore.internal

/** The dialog flags, under the name the guide dialog imports. */
typealias AppState = app.state.AppState
