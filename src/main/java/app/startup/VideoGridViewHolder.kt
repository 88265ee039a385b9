package app.startup

/** Told of activity resumes (state 1) and pauses (state 2). */
fun interface VideoGridViewHolder {
    fun setState(state: Int)
}
