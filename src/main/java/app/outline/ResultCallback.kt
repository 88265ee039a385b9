package app.outline

/** A highlight over a target view; b() dismisses it, telling whether the target was tapped. */
fun interface ResultCallback {
    fun b(targetTapped: Boolean)
}
