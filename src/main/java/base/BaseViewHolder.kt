/*
 * Lets base code name app.ui.list.BaseViewHolder as BaseViewHolder.
 */
package base

typealias BaseViewHolder = app.ui.list.BaseViewHolder
