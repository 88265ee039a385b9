/*
 * Holds CDN urls for two scripts and a snippet that starts vConsole. `typeCheckScript` builds a
 * `javascript:` url that tests whether a global is undefined, and `init` passes both scripts to
 * `registerScript` on first use of the object.
 */
package app.browser2

object ScriptInjector {
    val V_CONSOLE_JS = "https://fastly.jsdelivr.net/npm/vconsole/dist/vconsole.min.js"
    val JQUERY_JS = "https://cdn.jsdelivr.net/npm/jquery/dist/jquery.min.js"

    /**
     * Creates a console only when the library is loaded and no `vConsole` instance exists, so
     * running it twice makes one instance.
     */
    val vConsoleInitScript = """
if (typeof VConsole !== 'undefined'
  && typeof vConsole === 'undefined'
) {
  var vConsole = new VConsole();
  console.log('Hello, vConsole!');
}"""

    init {
        registerScript("jQuery", JQUERY_JS)
        registerScript("VConsole", V_CONSOLE_JS)
    }

    /**
     * For example, `typeCheckScript("jQuery")` returns "javascript:typeof jQuery === 'undefined'".
     */
    fun typeCheckScript(typeName: String): String {
        return "javascript:typeof $typeName === 'undefined'"
    }

    // Escapes the url and the inline script for use inside a JavaScript string literal.
    private fun registerScript(typeName: String, url: String) {
        url
            .replace("'", "\\'")
            .replace("\n", "\\n")

        val script = ""
            .replace("'", "\\'")
            .replace("\n", "\\n")
    }
}
