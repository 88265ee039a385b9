package com.kwai.network.ads

import android.util.Log

/** The Kwai SDK's log, on Android's. */
object HostLog {
    /**
     * Replaces a null message with an empty string before passing it to Android's Log at the
     * matching level.
     */
    fun log(tag: String?, message: String?) = Log.v(tag, message.orEmpty())
    fun log(tag: String?, message: String?, throwable: Throwable?) = Log.v(tag, message.orEmpty(), throwable)
    fun debug(tag: String?, message: String?) = Log.d(tag, message.orEmpty())
    fun info(tag: String?, message: String?) = Log.i(tag, message.orEmpty())
    fun warn(tag: String?, message: String?) = Log.w(tag, message.orEmpty())
    fun error(tag: String?, message: String?, throwable: Throwable?) = Log.e(tag, message.orEmpty(), throwable)
}
