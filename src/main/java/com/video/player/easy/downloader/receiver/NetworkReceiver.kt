/*
 * Registers one connectivity receiver for the whole app and calls AdManager.preload when the
 * active network goes from absent to present. wasConnected starts as true, so the first broadcast
 * that sees a network triggers no preload.
 */
package com.video.player.easy.downloader.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import app.ads2.AdManager

/** Watches connectivity; when a network comes back, the ads that failed offline load again. */
class NetworkReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
        val connected = cm.activeNetwork != null
        // Only an offline-to-online change preloads; repeated connected broadcasts do nothing.
        if (connected && !wasConnected) AdManager.preload()
        wasConnected = connected
    }

    companion object {
        private var registered: NetworkReceiver? = null
        private var wasConnected = true

        @Suppress("DEPRECATION")
        fun register(context: Context) {
            // A second call returns here, so only one receiver is ever registered on the
            // application context.
            if (registered != null) return
            val receiver = NetworkReceiver()
            registered = receiver
            context.applicationContext.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        }
    }
}
