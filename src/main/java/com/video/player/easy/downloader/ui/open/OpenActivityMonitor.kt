/*
 * Keeps the preference listener that OpenActivity registers for the consent string, and removes it
 * when the observed lifecycle is destroyed.
 */
package com.video.player.easy.downloader.ui.open

import android.content.SharedPreferences
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.flow

/**
 * 监听隐私同意状态变化，并在销毁时取消监听。
 */
class OpenActivityMonitor(
    private val preferences: SharedPreferences,
    private val listener: SharedPreferences.OnSharedPreferenceChangeListener,
) : DefaultLifecycleObserver {
    private val key = "IABTCF_TCString"

    override fun onCreate(owner: LifecycleOwner) {
        flow {
            emit(preferences.getString(key, null))
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Unregisters the listener so the preferences stop calling back into a destroyed activity.
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
