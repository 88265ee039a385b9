/*
 * Gives the actions package the app's download helper under its own name.
 */
package actions

typealias DownloadHelper = app.actions.DownloadHelper
