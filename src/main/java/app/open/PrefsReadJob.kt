/*
 * Reads one string preference on the IO dispatcher; a missing key yields the empty default.
 */
package app.open

import android.content.SharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PrefsReadJob(
    private val preferences: SharedPreferences,
    private val key: String,
) {
    suspend fun run(): String? {
        return withContext(Dispatchers.IO) {
            preferences.getString(key, "")
        }
    }
}
