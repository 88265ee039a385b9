/*
 * DEFAULT_INDEX names zero as a shared default index constant.
 */
package app.core

object CompositionKeys {
    const val DEFAULT_INDEX = 0
}
