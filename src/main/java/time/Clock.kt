/*
 * Declares a source that gives the current time as a Long.
 */
package time

interface Clock {
    fun getTime(): Long
}
