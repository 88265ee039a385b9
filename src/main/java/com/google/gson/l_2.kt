package com.google.gson

/** The report server's client: posts a batch of events, signed, and hands the server's answer (an app.browser.HttpResponse) to onResponse. */
interface l_2 {
    fun post(events: String, onResponse: kotlin.jvm.functions.Function1<Any?, Any?>)
}
