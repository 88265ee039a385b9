package app.dispatch

/** A view of state at one moment; SnapshotHolder.currentSnapshot() picks the thread's own or the global one. */
interface StateSnapshot

/** The snapshot shared by threads that have none of their own. */
class GlobalStateSnapshot : StateSnapshot
