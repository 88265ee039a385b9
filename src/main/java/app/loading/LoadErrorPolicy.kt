/*
 * Local name for Media3's policy that decides how load errors are handled.
 */
package app.loading

typealias LoadErrorPolicy = androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
