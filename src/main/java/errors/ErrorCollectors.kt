package errors

/** One ErrorCollector per layout, keyed by its data and tag. */
class ErrorCollectors {
    private val collectors = HashMap<Pair<Any?, Any?>, ErrorCollector>()

    fun getOrCreate(data: Any?, tag: Any?): ErrorCollector = collectors.getOrPut(data to tag) { ErrorCollector() }
}
