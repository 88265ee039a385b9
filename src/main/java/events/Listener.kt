package events

/** Told when loading fails. */
interface Listener {
    fun onError(e: Exception)
}
