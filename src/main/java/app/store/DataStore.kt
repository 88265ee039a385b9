/*
 * Lets app.store code name androidx DataStore without importing the library package.
 */
package app.store

typealias DataStore<T> = androidx.datastore.core.DataStore<T>
