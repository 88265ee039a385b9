package app.callback

/** A dialog that tells a [DismissCallback] when it is dismissed. */
interface DismissAware {
    fun setDismissCallback(callback: DismissCallback?)
}
