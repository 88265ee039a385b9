/*
 * Gives kotlinx.coroutines' CoroutineScope a name in this package.
 */
package app.coroutines

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
