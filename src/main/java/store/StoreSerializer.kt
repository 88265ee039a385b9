/*
 * Converts between DataStore Preferences and the protobuf preference map. Reading parses the whole
 * map, then turns each entry into a typed key chosen by its value case. Writing builds one proto
 * value for each preference and writes the map as one message. An empty Preferences is the default
 * value.
 */
package store

import androidx.datastore.core.Serializer
import androidx.datastore.preferences.PreferencesMapCompat
import androidx.datastore.preferences.PreferencesProto
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.mutablePreferencesOf
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import java.io.InputStream
import java.io.OutputStream

/** Reads and writes Preferences in the preferences_pb format (AppHelper.getDataStore). */
object StoreSerializer : Serializer<Preferences> {
    override val defaultValue: Preferences get() = emptyPreferences()

    override suspend fun readFrom(input: InputStream): Preferences {
        val prefs = mutablePreferencesOf()
        // The stream is parsed in full before any entry is copied into the mutable prefs.
        for ((name, v) in PreferencesMapCompat.readFrom(input).preferencesMap) {
            // The stored case picks the key type, so a name stored as INTEGER reads back under
            // intPreferencesKey; an unrecognised case is skipped.
            when (v.valueCase) {
                PreferencesProto.Value.ValueCase.BOOLEAN -> prefs[booleanPreferencesKey(name)] = v.boolean
                PreferencesProto.Value.ValueCase.FLOAT -> prefs[floatPreferencesKey(name)] = v.float
                PreferencesProto.Value.ValueCase.DOUBLE -> prefs[doublePreferencesKey(name)] = v.double
                PreferencesProto.Value.ValueCase.INTEGER -> prefs[intPreferencesKey(name)] = v.integer
                PreferencesProto.Value.ValueCase.LONG -> prefs[longPreferencesKey(name)] = v.long
                PreferencesProto.Value.ValueCase.STRING -> prefs[stringPreferencesKey(name)] = v.string
                // The repeated string list becomes a Set, so ["a","a","b"] reads back as {a, b}.
                PreferencesProto.Value.ValueCase.STRING_SET -> prefs[stringSetPreferencesKey(name)] = v.stringSet.stringsList.toSet()
                else -> {}
            }
        }
        return prefs.toPreferences()
    }

    override suspend fun writeTo(t: Preferences, output: OutputStream) {
        val map = PreferencesProto.PreferenceMap.newBuilder()
        for ((key, value) in t.asMap()) {
            val b = PreferencesProto.Value.newBuilder()
            // A value of any other type matches no branch and is written as an empty proto value
            // under its name.
            when (value) {
                is Boolean -> b.setBoolean(value)
                is Float -> b.setFloat(value)
                is Double -> b.setDouble(value)
                is Int -> b.setInteger(value)
                is Long -> b.setLong(value)
                is String -> b.setString(value)
                is Set<*> -> b.setStringSet(PreferencesProto.StringSet.newBuilder().addAllStrings(value.map { it as String }))
            }
            // Entries are keyed by the key's name, which is the same name readFrom uses to rebuild
            // the typed key.
            map.putPreferences(key.name, b.build())
        }
        // The whole map is written to the output stream as one message.
        map.build().writeTo(output)
    }
}
