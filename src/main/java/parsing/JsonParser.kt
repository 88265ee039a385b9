package parsing

/** Parses one JSON value; the result may carry a reporter for what failed. */
fun interface JsonParser {
    fun parse(): ErrorReporter?
}
