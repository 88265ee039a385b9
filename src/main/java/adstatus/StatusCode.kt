/*
 * Gives app.status.StatusCode a second name inside the adstatus package.
 */
package adstatus

typealias StatusCode = app.status.StatusCode
