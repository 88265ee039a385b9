package errors

/** One ErrorCollector per layout, keyed by its tag and data. */
class ErrorCollectors {
    private val collectors = HashMap<Pair<Any?, Any?>, ErrorCollector>()

    fun getOrCreate(tag: Any?, data: Any?): ErrorCollector = collectors.getOrPut(tag to data) { ErrorCollector() }
}
