package stats

/** Player screens opened in this process (app.state.AppState.openPageCount). */
object PlayerStats {
    var openCount: Int
        get() = app.state.AppState.openPageCount
        set(value) { app.state.AppState.openPageCount = value }
}
