package environment

/** What reading layout JSON needs: where the errors of optional fields are reported. */
interface JsonParser {
    val logger: ParsingErrorLogger
}

/** Told of a field that could not be read; reading goes on without it. */
fun interface ParsingErrorLogger {
    fun logError(e: Exception)
}
