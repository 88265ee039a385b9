/*
 * Names AndroidX's saved-state registry owner type in this package.
 */
package registry

typealias StateRegistryOwner = androidx.savedstate.SavedStateRegistryOwner
