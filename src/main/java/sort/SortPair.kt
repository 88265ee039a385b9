package sort

/** A sort choice that SelectionResultCallback's forwarding branch hands on; [then] applies the choice picked after it. */
fun interface SortPair {
    fun then(next: SortPair)
}
