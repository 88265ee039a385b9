package com.kwai.network.library.adnet.tool

object Tool {
    /** The request body as it is signed: null-safe and trimmed. */
    @JvmStatic
    fun inputContent(content: String): String = content.trim()
}
