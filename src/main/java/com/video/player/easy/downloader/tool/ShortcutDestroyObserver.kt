/*
 * On ON_DESTROY, unregisters the receiver held in ShortcutReceiverState.instance from the
 * activity; runCatching absorbs the IllegalArgumentException Android throws when that receiver is
 * not registered.
 */
package com.video.player.easy.downloader.tool

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.browser.ShortcutAddedReceiver as ShortcutReceiverState

class ShortcutDestroyObserver(
    private val activity: FragmentActivity
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            with(ShortcutReceiverState) {
                runCatching { activity.unregisterReceiver(instance) }
            }
        }
    }
}
