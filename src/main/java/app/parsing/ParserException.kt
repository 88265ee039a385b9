/*
 * Media3's ParserException under this package's name; both name one type.
 */
package app.parsing

typealias ParserException = androidx.media3.common.ParserException
