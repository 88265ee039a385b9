package sync

/** Work run under the store's lock. */
interface CriticalSection {
    fun execute(): Any?
}
