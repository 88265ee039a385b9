package checks

import app.browser.PrefsStore

/** Keeps a list setting (such as the chosen sort) under its preference key. */
object ValueCheck {
    fun check(value: Int, key: String) = PrefsStore.put(value, key)
}
