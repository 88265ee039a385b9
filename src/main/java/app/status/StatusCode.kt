/*
 * Gives net.StatusCode a name in the app.status package.
 */
package app.status

typealias StatusCode = net.StatusCode
