/*
 * Injects the bundled vConsole asset, with its init script appended, through the shared
 * ScriptLoader's cached script text.
 */
package app.browser2

import android.webkit.WebView
import app.browser.PrefsStore
import app.util.evaluateJavascriptSuspend

// Only runs when the stored flag is set; the loader flag keeps two injections
// from overlapping.
suspend fun WebView.injectVConsole(loader: ScriptLoader) {
    // Defaults to false when the preference was never stored.
    val isVConsoleEnabled = PrefsStore.getBoolean("ciGmshvhRK", false)

    if (isVConsoleEnabled) {
        val typeCheckScript = ScriptInjector.typeCheckScript("vConsole")
        val isVConsoleType = evaluateJavascriptSuspend(typeCheckScript)

        // Any check result other than true skips injection.
        if (isVConsoleType.toBoolean() && !loader.vConsoleInjected) {
            loader.vConsoleInjected = true
            try {
                val vConsoleScript = ScriptLoader.loadScript(loader, context, "VConsole")
                vConsoleScript?.let { evaluateJavascriptSuspend(it) }
            } finally {
                // Reset in finally so a failed load or evaluation doesn't block later injections.
                loader.vConsoleInjected = false
            }
        }
    }
}
