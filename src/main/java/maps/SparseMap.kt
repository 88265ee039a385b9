/*
 * Names androidx's LongSparseArray SparseMap: a map from long keys to values of E.
 */
package maps

typealias SparseMap<E> = androidx.collection.LongSparseArray<E>
