package app.util

import android.webkit.WebView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

/** Runs [script] in the page and returns its result as JSON text ("null" when it gives none). */
suspend fun WebView.evaluateJavascriptSuspend(script: String): String =
    withContext(Dispatchers.Main) {
        suspendCancellableCoroutine { cont ->
            evaluateJavascript(script) { result -> if (cont.isActive) cont.resume(result ?: "null") }
        }
    }
