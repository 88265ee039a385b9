/*
 * Names androidx's ArrayMap SimpleMap, keeping both its key and value type parameters.
 */
package maps

typealias SimpleMap<K, V> = androidx.collection.ArrayMap<K, V>
