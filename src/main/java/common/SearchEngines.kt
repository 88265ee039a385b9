package common

import app.browser.PrefsStore

typealias SearchEngine = app.browser.SearchEngine

object SearchEngines {
    /** Makes [engine] the one searches use (app.browser.SearchEngines.currentEngine reads it back). */
    @JvmStatic
    fun setDefaultEngine(engine: SearchEngine) = PrefsStore.putString(engine.key, "KEY_CURRENT_SEARCH_ENGINE")
}
