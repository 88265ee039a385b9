/*
 * Exposes app.util2.Tracker under the app.tracking package name.
 */
package app.tracking

typealias Tracker = app.util2.Tracker
