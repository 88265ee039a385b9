package app.collections

/** Map helpers the search screen calls (stdlib's mapOf over pairs, in their order). */
object MapFactory {
    @JvmStatic
    fun <K, V> of(vararg pairs: Pair<K, V>): Map<K, V> = mapOf(*pairs)
}
