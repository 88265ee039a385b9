package com.bumptech.glide

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.internal.e_2

/** The app's plain settings file (the chosen language); readable before PrefsStore starts. */
object AppPreferences {
    val preferences: SharedPreferences
        get() = e_2.k().getSharedPreferences("app_preferences", Context.MODE_PRIVATE)

    fun putString(key: String, value: String?) = preferences.edit().putString(key, value).apply()
}
