/*
 * Names DataStore's CorruptionException as CorruptionError in the storage package.
 */
package storage

typealias CorruptionError = androidx.datastore.core.CorruptionException
