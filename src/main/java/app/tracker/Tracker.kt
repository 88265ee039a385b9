/*
 * Exposes app.util2.Tracker under the app.tracker package name.
 */
package app.tracker

typealias Tracker = app.util2.Tracker
