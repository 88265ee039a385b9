package histogram

/** Records how long parsing layout JSON takes. */
interface ParsingHistogramProxy
