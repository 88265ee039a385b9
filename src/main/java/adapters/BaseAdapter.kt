/*
 * Lets the adapters package refer to the app's base list adapter as BaseAdapter.
 */
package adapters

typealias BaseAdapter = app.ui.list.BaseListAdapter
