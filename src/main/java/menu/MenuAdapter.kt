/*
 * Makes app.ui.common.MenuAdapter available as menu.MenuAdapter; both names denote one type.
 */
package menu

typealias MenuAdapter = app.ui.common.MenuAdapter
