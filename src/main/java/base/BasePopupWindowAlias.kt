/*
 * Lets base code name popup.BasePopupWindow as BasePopupWindow.
 */
package base

typealias BasePopupWindow = popup.BasePopupWindow
