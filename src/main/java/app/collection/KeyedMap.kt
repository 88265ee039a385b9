/*
 * Gives androidx's ArrayMap a local name, keeping its key and value types.
 */
package app.collection

typealias KeyedMap<K, V> = androidx.collection.ArrayMap<K, V>
