package state

/** The state at [timestamp]: (key, id) entries in order. */
class StateSnapshot(val timestamp: Long, val entries: List<Pair<String, String>>)
