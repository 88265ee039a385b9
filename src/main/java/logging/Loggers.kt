package logging

object Loggers {
    /** Writes errors to logcat. */
    @JvmField
    val LOG = Logger { e -> Logger.error("Storage", e.message ?: e.toString(), e) }
}
