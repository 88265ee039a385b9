/*
 * Local name for Media3's LoadErrorHandlingPolicy.FallbackOptions, adding no behavior.
 */
package app.fallback

typealias FallbackOptions = androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy.FallbackOptions
