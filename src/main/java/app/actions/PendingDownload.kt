package app.actions

/**
 * Holds a target path, a replace flag and a suspend callback given the path on success.
 */
class PendingDownload(
        val pathTask: String,
        val replaceExisting: Boolean,
        val onSuccess: suspend (path: String) -> Unit
)
