/*
 * Names appcompat's MenuBuilder MenuModel and its MenuPresenter.Callback ResultConverter.
 */
package menu

typealias MenuModel = androidx.appcompat.view.menu.MenuBuilder
typealias ResultConverter = androidx.appcompat.view.menu.MenuPresenter.Callback
