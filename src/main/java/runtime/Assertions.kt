/*
 * Names media3's Assertions utility class in this package.
 */
package runtime

typealias Assertions = androidx.media3.common.util.Assertions
