package com.kwai.network.library.crash.model.message

/** A crash or exception report of the SDK's crash handler. */
open class ExceptionMessage {
    @JvmField var type: String? = null
    @JvmField var message: String? = null

    override fun toString() = "$type: $message"
}
