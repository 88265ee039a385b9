package text

/** Where two strings differ: the start index, the chars removed and the chars added there. */
data class DiffResult(val start: Int, val removed: Int, val added: Int)
