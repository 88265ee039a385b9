package app.browser2

import android.webkit.WebView
import app.util.evaluateJavascriptSuspend

// Runs the "_fetchMediaApi" check script and, when it reports true, injects the
// decoded script from the "bn" asset.
suspend fun WebView.injectMediaApi(loader: ScriptLoader) {
    val context = this.context
    val typeCheckScript = ScriptInjector.typeCheckScript("_fetchMediaApi")
    val isMediaApiType = evaluateJavascriptSuspend(typeCheckScript)

    if (isMediaApiType.toBoolean()) {
        val mediaApiScript = ScriptLoader.loadScript(loader, context, "_fetchMediaApi")
        mediaApiScript?.let { evaluateJavascriptSuspend(it) }
    }
}
