/*
 * Gives the app's preference store a short name in this package.
 */
package prefs

typealias Prefs = app.browser.PrefsStore
