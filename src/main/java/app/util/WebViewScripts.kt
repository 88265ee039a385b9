package app.util

import android.webkit.WebView
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** Evaluates [script] in the page (main thread) and returns its result as JSON text ("null" if none). */
suspend fun WebView.evaluateJavascriptSuspend(script: String): String =
    suspendCancellableCoroutine { cont ->
        evaluateJavascript(script) { result -> if (cont.isActive) cont.resume(result ?: "null") }
    }
