/*
 * Gives AndroidX's object pool interface, for any element, a local name.
 */
package pools

typealias ObjectPool = androidx.core.util.Pools.Pool<Any>
