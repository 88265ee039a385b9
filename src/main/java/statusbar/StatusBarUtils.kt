/*
 * Names util.StatusBarUtils as StatusBarUtils in the statusbar package.
 */
package statusbar

typealias StatusBarUtils = util.StatusBarUtils
