package app.download.callbacks

import android.content.SharedPreferences

/** The stored TCF consent string under [key], or "" when none is stored. */
internal fun readConsent(preferences: SharedPreferences, key: String): String = preferences.getString(key, null) ?: ""
