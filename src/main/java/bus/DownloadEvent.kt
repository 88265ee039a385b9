/*
 * Gives the download event type a name in the bus package.
 */
package bus

typealias DownloadEvent = app.download.DownloadEvent
