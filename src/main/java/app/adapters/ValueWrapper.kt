/*
 * Holds a single Value in a public field, extending BaseHolder.
 */
package app.adapters

class ValueWrapper(@JvmField val value: Value) : BaseHolder()
