/*
 * Local name for the load error details that Media3's error policy receives.
 */
package app.loaderror

typealias LoadErrorInfo = androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy.LoadErrorInfo
