/*
 * Lets app.ui.popup code refer to popup.BasePopupWindow by its simple name.
 */
package app.ui.popup

typealias BasePopupWindow = popup.BasePopupWindow
