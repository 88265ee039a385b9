package app.download.callbacks

import android.content.SharedPreferences

/**
 * Calls readTcString only when IABTCF_TCString changes; every other preference key is ignored.
 */
class TcStringPrefsListener(
    private val readTcString: () -> Unit,
    private val kind: Int
) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // Every kind reacts to the same consent string key
        if (key == "IABTCF_TCString") {
            readTcString()
        }
    }
}
