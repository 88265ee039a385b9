package com.kwai.network.ads

import com.kwai.network.library.crash.model.message.ExceptionMessage

/** The SDK log under its short name: a is info, d is debug. */
object bc_2 {
    @JvmStatic fun a(tag: String?, message: String?) = HostLog.info(tag, message)
    @JvmStatic fun d(tag: String?, message: String?) = HostLog.debug(tag, message)
}

/** Hears the result of a crash report upload. */
interface x7_2 {
    fun a(code: Int, message: ExceptionMessage?)
}

/** Logs the upload result of a crash report (ModeCallback mode 23). */
object lp {
    @JvmStatic fun a(code: Int, message: ExceptionMessage?) = HostLog.info("CrashReport", "upload $code: $message")
}

/** Logs the upload result of a crash report (the other modes). */
object t7_2 {
    @JvmStatic fun a(code: Int, message: ExceptionMessage?) = HostLog.info("CrashReport", "upload $code: $message")
}

/** An input that answers for each selector value. */
abstract class ug_2 {
    abstract fun a(type: Int): Any?
}

interface xg_2 {
    fun a(input: ug_2): Any?
}

object si_2 {
    @JvmStatic fun a(type: Int, input: ug_2): Any? = input.a(type)
}
