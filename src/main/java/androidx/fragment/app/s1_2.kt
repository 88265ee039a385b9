package androidx.fragment.app

/** A pending fragment effect that [a] cancels. */
fun interface s1_2 {
    fun a()
}
