/*
 * Serializable file name and URL pair; class initialization stores true in preferences.
 */
package app.download

import app.browser.PrefsStore
import java.io.Serializable

class NamedLink(val fileName: String, val url: String) : Serializable {

    companion object {
        init {
            PrefsStore.put(true, "TtMwuAiVdT")
        }
    }
}
