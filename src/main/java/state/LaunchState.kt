package state

/** Counts the main screen's launch steps; MainActivity restarts it at 0 on each creation. */
object LaunchState {
    @Volatile
    var counter = 0
}
