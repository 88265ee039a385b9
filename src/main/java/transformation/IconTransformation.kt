/*
 * Names imaging.IconTransformation as IconTransformation in the transformation package.
 */
package transformation

typealias IconTransformation = imaging.IconTransformation
