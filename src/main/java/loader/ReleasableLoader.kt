package loader

/** A loader whose resources are freed when the posted release runs. */
open class ReleasableLoader(private val release: () -> Unit) {
    var released = false
        private set

    fun onLoaderReleased() {
        if (!released) {
            released = true
            release()
        }
    }
}
