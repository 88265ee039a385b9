/*
 * Lets code in app.ui.adapter use app.ui.list.BaseListAdapter by this name.
 */
package app.ui.adapter

typealias BaseListAdapter = app.ui.list.BaseListAdapter
