/*
 * Lets app.views code name views.ViewLookup as ViewLookup.
 */
package app.views

typealias ViewLookup = views.ViewLookup
