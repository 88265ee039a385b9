package histograms

/** Records how long parsing took, by histogram name. */
fun interface ParsingHistogramReporter {
    fun report(histogram: String, durationMs: Long)
}
