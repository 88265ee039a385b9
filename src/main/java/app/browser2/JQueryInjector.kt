package app.browser2

import android.webkit.WebView
import app.util.evaluateJavascriptSuspend

// Runs the jQuery check script and, when it reports true, injects the bundled jQuery.
// The loader flag keeps two injections from overlapping.
suspend fun WebView.injectJQuery(loader: ScriptLoader) {
    val typeCheckScript = ScriptInjector.typeCheckScript("jQuery")
    val isJQueryType = evaluateJavascriptSuspend(typeCheckScript)

    if (isJQueryType.toBoolean() && !loader.jQueryInjected) {
        loader.jQueryInjected = true
        try {
            val jQueryScript = ScriptLoader.loadScript(loader, context, "jQuery")
            jQueryScript?.let { evaluateJavascriptSuspend(it) }
        } finally {
            loader.jQueryInjected = false
        }
    }
}
