/*
 * Lets this package use app.compat.ColorCompat under the name ColorCompat.
 */
package compat

typealias ColorCompat = app.compat.ColorCompat
