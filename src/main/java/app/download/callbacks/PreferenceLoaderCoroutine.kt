package app.download.callbacks

import android.content.SharedPreferences
import kotlinx.coroutines.withContext

/**
 * Reads the string stored under [key] off the main thread.
 */
internal suspend fun loadPreference(
    preferences: SharedPreferences,
    key: String
) {
    // getString returns null when the key is absent; the read runs on dispatcher kotlinx.coroutines.Dispatchers.IO.
    val prefString = withContext(kotlinx.coroutines.Dispatchers.IO) {
        preferences.getString(key, null)
    }
}
