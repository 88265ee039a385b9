package app.dialogs

import app.browser.AppScope

typealias Session = app.prefs.SharedPrefs

/** The app-wide IO scope, as the delayed start reaches it. */
val AppScope.INSTANCE: AppScope get() = this
fun AppScope.getScope() = scope
