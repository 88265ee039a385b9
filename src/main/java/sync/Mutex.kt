/*
 * Names the kotlinx coroutines Mutex as Mutex in the sync package.
 */
package sync

typealias Mutex = kotlinx.coroutines.sync.Mutex
