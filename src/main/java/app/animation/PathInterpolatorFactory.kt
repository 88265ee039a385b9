/*
 * Exposes androidx PathInterpolatorCompat under a local alias.
 */
package app.animation

typealias PathInterpolatorFactory = androidx.core.view.animation.PathInterpolatorCompat
