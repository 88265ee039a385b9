/*
 * Package-local names for the app's download bus event types.
 */
package events

typealias DownloadEvent = app.download.DownloadEvent
typealias DownloadFinishedEvent = app.download.UrlEntry
typealias FileRemovedEvent = app.download.DownloadRemovedEvent
