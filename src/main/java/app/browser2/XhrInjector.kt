package app.browser2

import android.webkit.WebView
import app.interceptor.JsBridge
import app.util.evaluateJavascriptSuspend

// Two steps:
//   1. If the "XHRInterface" check reports true, register the JsBridge as "XHRInterface".
//   2. If the "_originalXHR" check reports true, inject the decoded script from the "hn" asset.
suspend fun WebView.injectXhr(loader: ScriptLoader, scriptData: String) {
    val context = this.context
    // Step 1: register the JavaScript interface
    val typeCheckScript = ScriptInjector.typeCheckScript("XHRInterface")
    val isXhrInterfaceType = evaluateJavascriptSuspend(typeCheckScript)

    if (isXhrInterfaceType.toBoolean()) {
        // Lazy-init JsBridge the first time
        if (loader.xhrInterface == null) {
            loader.xhrInterface = JsBridge(this)
        }
        addJavascriptInterface(loader.xhrInterface!!, "XHRInterface")
    }

    // Step 2: inject the XHR patch script
    val typeCheck2 = ScriptInjector.typeCheckScript("_originalXHR")
    val isOriginalXHRType = evaluateJavascriptSuspend(typeCheck2)

    if (isOriginalXHRType.toBoolean()) {
        val xhrPatchScript = ScriptLoader.loadScript(loader, context, "_originalXHR")
        xhrPatchScript?.let { evaluateJavascriptSuspend(it) }
    }
}
