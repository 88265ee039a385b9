/*
 * Names the transport library's internal log response type in this package.
 */
package protocol

typealias LogResponse = com.google.android.datatransport.cct.internal.LogResponse
