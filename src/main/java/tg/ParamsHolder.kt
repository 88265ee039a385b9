/*
 * Wraps a single Int that may be null.
 */
package tg

class ParamsHolder(val value: Int?)
