package app.browser2

import android.webkit.WebView
import app.coroutines.CoroutineScopes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Starts the XHR and media API injections on the shared scope, then runs the
// jQuery and vConsole injections on the main dispatcher, one after the other.
suspend fun WebView.injectionCoroutine(loader: ScriptLoader, script: String) {
    CoroutineScopes.scope().launch {
        this@injectionCoroutine.injectXhr(loader, script)
    }
    CoroutineScopes.scope().launch {
        this@injectionCoroutine.injectMediaApi(loader)
    }
    withContext(Dispatchers.Main) {
        this@injectionCoroutine.injectJQuery(loader)
    }
    withContext(Dispatchers.Main) {
        this@injectionCoroutine.injectVConsole(loader)
    }
}
