/*
 * Lets coroutine-package code name app.coroutines.CoroutineScopes simply as Scopes.
 */
package coroutine

typealias Scopes = app.coroutines.CoroutineScopes
