/*
 * Lets base code name app.ui.list.BaseListAdapter as BaseListAdapter.
 */
package base

typealias BaseListAdapter = app.ui.list.BaseListAdapter
