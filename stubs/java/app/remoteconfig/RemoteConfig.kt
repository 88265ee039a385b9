// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not in the offline
// repository): in-app defaults only; with no Firebase backend a fetch activates nothing new.
package app.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class RemoteConfigSettingsBuilder {
    var fetchIntervalSeconds: Long = 12 * 3600L
}

class RemoteConfig private constructor() {
    private val defaults = HashMap<String, String>()
    var fetchIntervalSeconds: Long = 12 * 3600L
        private set

    fun setConfigSettings(settings: RemoteConfigSettingsBuilder) {
        fetchIntervalSeconds = settings.fetchIntervalSeconds
    }

    fun setDefaults(values: Map<String, String>) {
        synchronized(defaults) { defaults.putAll(values) }
    }

    /** Completes with false: no fetched values were activated. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    fun getString(key: String): String = synchronized(defaults) { defaults[key] ?: "" }

    companion object {
        private val instance = RemoteConfig()
        @JvmStatic fun getInstance(): RemoteConfig = instance
    }
}
