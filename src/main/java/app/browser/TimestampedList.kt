package app.browser

import java.io.Serializable

/**
 * Orders by descending timestamp.
 */
class TimestampedList(val list: ArrayList<*>, val timestamp: Long) :
    Serializable,
    Comparable<TimestampedList> {
    /**
     * Example: with timestamps 9 and 5, 9.compareTo(5) returns -1, so sorting puts 9 first; equal
     * stamps compare as 0.
     */
    override fun compareTo(other: TimestampedList): Int {
        val tmp = other.timestamp
        return if (tmp < timestamp) -1 else if (tmp == timestamp) 0 else 1
    }
}
