/*
 * Makes support.IntRange2 available under the same name in this package.
 */
package ranges

typealias IntRange2 = support.IntRange2
