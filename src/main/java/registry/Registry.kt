/*
 * Gives Glide's component registry a name in this package.
 */
package registry

typealias Registry = com.bumptech.glide.Registry
