/*
 * Gives app.common's TabLayoutListener a name in this package.
 */
package layout

typealias TabLayoutListener = app.common.TabLayoutListener
