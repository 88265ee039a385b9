/*
 * Makes app.ui.common.MenuItem available as menu.MenuItem; both names denote one type.
 */
package menu

typealias MenuItem = app.ui.common.MenuItem
