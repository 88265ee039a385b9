package storage

/** Keeps each key's computed value in a map; computing happens under [lock]. */
class MapBasedMemoizedFunction(private val lock: Any, private val compute: (Any?) -> Any?) : MemoizedFunctionToNotNull {
    private val cache = HashMap<Any?, Any?>()

    override fun invoke(key: Any?): Any? = synchronized(lock) {
        if (cache.containsKey(key)) cache[key] else compute(key).also { cache[key] = it }
    }
}
