package kh

import java.util.TimeZone

/** A time in milliseconds, read in UTC. */
class CalendarHolder(val timeMillis: Long) {
    companion object {
        @JvmField val timeZone: TimeZone = TimeZone.getTimeZone("UTC")
    }
}
