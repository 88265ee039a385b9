package app.download

import app.browser.PrefsStore
import java.io.Serializable

/**
 * url is only a constructor parameter and is never kept.
 */
class NamedLink(val fileName: String, url: String) : Serializable {

    companion object {
        init {
            // Runs once, when the class is first initialized, and sets this flag to true.
            PrefsStore.put(true, "TtMwuAiVdT")
        }
    }
}
