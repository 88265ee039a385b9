/*
 * Lets code that names CursorUtil use util.ViewFinder under that name.
 */
package dbutil

typealias CursorUtil = util.ViewFinder
