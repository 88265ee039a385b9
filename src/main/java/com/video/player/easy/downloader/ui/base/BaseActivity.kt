package com.video.player.easy.downloader.ui.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

/** A screen whose binding has the type [VB]. */
abstract class BaseActivity<VB : ViewBinding> : ui.dialog.BaseActivity() {

    @Suppress("UNCHECKED_CAST")
    override val binding: VB
        get() = super.binding as VB

    /** Dark status bar icons on the light theme, light ones in night mode. */
    fun initStatusBar() {
        val night = (resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK) ==
            android.content.res.Configuration.UI_MODE_NIGHT_YES
        com.facebook.appevents.j_2.H0(window, !night)
    }

    companion object {
        /** Set when a completed-download notification opens the app. */
        @JvmField
        var autoLoad = false

        @JvmField
        var resumeFlag = false
    }

    /**
     * ON_CREATE, ON_START and the else branch are all empty, so no lifecycle event has any effect
     * here.
     */
    class BaseActivityLifecycleObserver : LifecycleEventObserver {
        override fun onStateChanged(
            source: LifecycleOwner,
            event: Lifecycle.Event
        ) {
            when (event) {
                Lifecycle.Event.ON_CREATE -> {}
                Lifecycle.Event.ON_START -> {}
                else -> Unit
            }
        }
    }
}
