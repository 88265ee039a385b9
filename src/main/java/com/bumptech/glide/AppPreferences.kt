package com.bumptech.glide

import android.content.SharedPreferences

/**
 * The app's plain settings file (the chosen language): the "my_preferences" file that
 * BaseApplication.attachBaseContext opens into d_2.b, so it is readable before PrefsStore starts.
 */
object AppPreferences {
    val preferences: SharedPreferences
        get() = d_2.b

    fun putString(key: String, value: String?) = preferences.edit().putString(key, value).apply()
}
