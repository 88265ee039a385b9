package download

/** Static state of the pending downloads. */
object PendingDownload {
    /** Hex digits. */
    @JvmField
    val CHARS = "0123456789abcdef".toCharArray()
}
