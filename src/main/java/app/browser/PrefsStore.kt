/*
 * Reads and writes key-value settings through MMKV or, when MMKV could not start, through the
 * fallback store d_2.b. init picks the store: success sets mmkvReady and a throw sets
 * useFallbackPrefs. Every getter, put, putList, remove and edit checks useFallbackPrefs before
 * choosing a path, so until init runs all calls go to MMKV. Strings, numbers, booleans, byte
 * arrays and string sets are stored natively, while other objects and lists are stored as JSON
 * from a lazily built Gson and parsed back through a Class or TypeToken. Most errors are swallowed
 * and become null, the caller's default or zero.
 */
package app.browser

import android.content.Context
import com.bumptech.glide.d_2
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.google.gson.reflect.TypeToken
import providers.ValueProvider

object PrefsStore {
    /**
     * Both lazies come from ValueProvider ids and are cast on access by getGson and getMmkv, so
     * the value is created on the first call and a value of the wrong type fails there with
     * ClassCastException.
     */
    val gsonLazy: Lazy<Any> = lazy(ValueProvider(16))
    val mmkvLazy: Lazy<Any> = lazy(ValueProvider(15))

    var mmkvReady: Boolean = false
    /**
     * init sets this only when MMKV.initialize throws; from then on, every read and write in this
     * object uses d_2.b.
     */
    var useFallbackPrefs: Boolean = false

    /**
     * Returns null for a missing key, for JSON that does not parse into clazz, and for any MMKV
     * read failure.
     */
    fun <T> getObject(clazz: Class<T>, key: String): T? {
        val json = if (useFallbackPrefs) {
            d_2.b.getString(key, null)
        } else {
            try {
                getMmkv().decodeString(key, null)
            } catch (e: Throwable) {
                return null
            }
        }
        return try {
            if (json == null) null else getGson().fromJson(json, clazz)
        } catch (e: Throwable) {
            null
        }
    }

    @JvmStatic fun getBoolean(key: String, default: Boolean): Boolean {
        return if (useFallbackPrefs) d_2.b.getBoolean(key, default)
        else try {
            getMmkv().decodeBool(key, default)
        } catch (e: Throwable) {
            default
        }
    }

    /**
     * Works like getObject but parses with typeToken.type, so generic targets such as List<T> keep
     * their element type; a null from either store ends the call before Gson runs.
     */
    fun get(key: String, typeToken: TypeToken<*>): Any? {
        val json = if (useFallbackPrefs) {
            d_2.b.getString(key, null)
        } else {
            try {
                getMmkv().decodeString(key, null)
            } catch (e: Throwable) {
                null
            }
        } ?: return null
        return try {
            getGson().fromJson<Any>(json, typeToken.type)
        } catch (e: Throwable) {
            null
        }
    }


    /**
     * Takes no default: an absent key and any MMKV failure both give 0.0f.
     */
    fun getFloat(key: String): Float {
        return if (useFallbackPrefs) d_2.b.getFloat(key, 0.0f)
        else try {
            getMmkv().decodeFloat(key)
        } catch (e: Throwable) {
            0.0f
        }
    }

    fun getGson(): Gson {
        return gsonLazy.value as Gson
    }

    @JvmStatic fun getInt(key: String, default: Int): Int {
        return if (useFallbackPrefs) d_2.b.getInt(key, default)
        else try {
            getMmkv().decodeInt(key, default)
        } catch (e: Throwable) {
            default
        }
    }

    @JvmStatic fun getLong(key: String, default: Long): Long {
        return if (useFallbackPrefs) d_2.b.getLong(key, default)
        else try {
            getMmkv().decodeLong(key, default)
        } catch (e: Throwable) {
            default
        }
    }

    fun getMmkv(): MMKV {
        return mmkvLazy.value as MMKV
    }

    /**
     * On the fallback path, result ?: default returns default whenever the store yields null, and
     * this return exits the whole function from inside the if branch.
     */
    @JvmStatic fun getString(key: String, default: String?): String? {
        return if (useFallbackPrefs) {
            val result = d_2.b.getString(key, default)
            return result ?: default
        } else try {
            getMmkv().decodeString(key, default)
        } catch (e: Throwable) {
            default
        }
    }

    /**
     * Needs a Context and should run before other calls. If MMKV.initialize throws, the object
     * switches to d_2.b instead of retrying, and mmkvReady stays false.
     */
    fun init(context: Context) {
        if (mmkvReady) return
        try {
            MMKV.initialize(context)
            mmkvReady = true
        } catch (e: Throwable) {
            useFallbackPrefs = true
        }
    }


    /**
     * Chooses the storage call by the runtime type of value. Anything unmatched, null included, is
     * written as Gson JSON, so null is stored as the text null and getObject later reads it back
     * as null. Every write error is swallowed.
     */
    @JvmStatic fun put(value: Any?, key: String) {
        if (useFallbackPrefs) {
            try {
                when (value) {
                    is String -> {
                        d_2.I0(key, value)
                    }

                    is Int -> {
                        val editor = d_2.b.edit()
                        editor.putInt(key, value)
                        editor.apply()
                        editor.commit()
                    }

                    is Boolean -> {
                        val editor = d_2.b.edit()
                        editor.putBoolean(key, value)
                        editor.apply()
                        editor.commit()
                    }

                    is Float -> {
                        val editor = d_2.b.edit()
                        editor.putFloat(key, value)
                        editor.apply()
                        editor.commit()
                    }

                    is Long -> {
                        val editor = d_2.b.edit()
                        editor.putLong(key, value)
                        editor.apply()
                        editor.commit()
                    }

                    is Double -> {
                        // The fallback store has no double setter, so the value is narrowed: for
                        // example, 0.1 is saved as 0.1f and reads back through getFloat. The MMKV
                        // branch keeps the full double.
                        val editor = d_2.b.edit()
                        editor.putFloat(key, value.toFloat())
                        editor.apply()
                        editor.commit()
                    }

                    is ByteArray -> {
                        val editor = d_2.b.edit()
                        // Base64.DEFAULT wraps lines and appends a newline, so the stored text is
                        // not a single line; the MMKV branch stores the raw bytes instead.
                        editor.putString(key, android.util.Base64.encodeToString(value, android.util.Base64.DEFAULT))
                        editor.apply()
                        editor.commit()
                    }

                    is Set<*> -> {
                        // all is true for an empty set, so an empty set is saved natively; a set
                        // with any non-string or null element becomes JSON text instead.
                        if (value.all { it is String }) {
                            val editor = d_2.b.edit()
                            @Suppress("UNCHECKED_CAST")
                            editor.putStringSet(key, value as Set<String>)
                            editor.apply()
                            editor.commit()
                        } else {
                            val json = getGson().toJson(value)
                            d_2.I0(key, json)
                        }
                    }

                    else -> d_2.I0(key, getGson().toJson(value))
                }
            } catch (e: Throwable) {
            }
        } else {
            try {
                when (value) {
                    is String -> {
                        getMmkv().encode(key, value)
                    }

                    is Int -> {
                        getMmkv().encode(key, value)
                    }

                    is Boolean -> {
                        getMmkv().encode(key, value)
                    }

                    is Float -> {
                        getMmkv().encode(key, value)
                    }

                    is Long -> {
                        getMmkv().encode(key, value)
                    }

                    is Double -> {
                        getMmkv().encode(key, value)
                    }

                    is ByteArray -> {
                        getMmkv().encode(key, value)
                    }

                    is Set<*> -> {
                        if (value.all { it is String }) {
                            @Suppress("UNCHECKED_CAST")
                            getMmkv().encode(key, value as Set<String>)
                        } else {
                            val json = getGson().toJson(value)
                            getMmkv().encode(key, json)
                        }
                    }

                    else -> {
                        val json = getGson().toJson(value)
                        getMmkv().encode(key, json)
                    }
                }
            } catch (e: Throwable) {
            }
        }
    }


    /**
     * The JSON is built before the try, so a Gson failure reaches the caller while an MMKV write
     * failure is dropped.
     */
    fun putList(list: java.util.AbstractList<*>, key: String) {
        val json = getGson().toJson(list)

        if (useFallbackPrefs) {
            d_2.I0(key, json)
        } else {
            try {
                getMmkv().encode(key, json)
            } catch (e: Throwable) {
            }
        }

    }

    /**
     * The store in use is cleared: SharedPreferences when useFallbackPrefs is set, else MMKV.
     * Failures are ignored.
     */
    @JvmStatic fun remove(key: String) {
        runCatching {
            if (useFallbackPrefs) d_2.b.edit().remove(key).apply()
            else getMmkv().removeValueForKey(key)
        }
    }

    // The callers name put, getObject and get under these other forms.
    @JvmStatic fun putValue(value: Any?, key: String) = put(value, key)
    fun saveInt(value: Int, key: String) = put(value, key)
    fun putInt(value: Int, key: String) = put(value, key)
    fun putBoolean(value: Boolean, key: String) = put(value, key)
    @JvmStatic fun putString(value: String?, key: String) = put(value, key)
    fun putLong(value: Long, key: String) = put(value, key)
    fun putObject(value: Any?, key: String) = put(value, key)
    fun saveList(list: java.util.AbstractList<*>, key: String) = putList(list, key)
    @Suppress("UNCHECKED_CAST")
    fun <T> getTyped(key: String, typeToken: TypeToken<T>): T? = get(key, typeToken) as T?
    fun <T> getByType(key: String, typeToken: TypeToken<T>): T? = getTyped(key, typeToken)
    fun <T> getObject(key: String, typeToken: TypeToken<T>): T? = getTyped(key, typeToken)
    /**
     * MMKV implements SharedPreferences.Editor, so callers get one editor type whichever store is
     * active, and changes go to that store.
     */
    fun edit(): android.content.SharedPreferences.Editor = if (useFallbackPrefs) d_2.b.edit() else getMmkv().edit()
}
