package config

import app.browser.PrefsStore

/** App-wide switches kept in the settings store. */
class AppConfig private constructor() {
    /** The rating dialog opens on the star bar (true) or on good / not good (false). */
    fun isRatingMode(): Boolean = PrefsStore.getBoolean("rating_mode", true)

    companion object {
        val instance = AppConfig()
    }
}
