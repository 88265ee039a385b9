package app.datastore.internal

typealias AppState = app.state.AppState
