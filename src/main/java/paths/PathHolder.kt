package paths

/** A path to a state in a layout: the top state id, then (div id, state id) pairs. */
data class PathHolder(val topLevelStateId: Long, val segments: List<Pair<String, String>>) {
    fun parentState() = PathHolder(topLevelStateId, segments.dropLast(1))

    fun fullPath() = (listOf(topLevelStateId.toString()) + segments.flatMap { listOf(it.first, it.second) })
        .joinToString("/")
}
