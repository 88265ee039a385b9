/*
 * Wraps a single Int in an object.
 */
package holders

class Int7Holder(val value: Int)
