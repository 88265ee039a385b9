/*
 * Base for tagged loggers: subclasses give the tag through getTag, and each level sends the
 * message to HostLog with the track id appended.
 */
package com.kwai.network.ads

abstract class AbstractLogger {

    abstract fun getTag(): String

    fun logInfo(trackId: String?, message: String?) {
        HostLog.info(getTag(), "$message, trackId: $trackId")
    }

    fun logError(trackId: String?, message: String?, throwable: Throwable) {
        HostLog.error(getTag(), "$message, trackId: $trackId", throwable)
    }

    fun logDebug(trackId: String?, message: String?) {
        HostLog.debug(getTag(), "$message, trackId: $trackId")
    }
}
