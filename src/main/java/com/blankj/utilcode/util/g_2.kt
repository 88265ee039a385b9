package com.blankj.utilcode.util

/** The app's network check, merged into this class by the optimizer: b() is true while a network is connected. */
object g_2 {
    @JvmStatic
    fun b(): Boolean = NetworkUtils.isConnected()

    /** True while the connection is Wi-Fi (the Wi-Fi-only download check). */
    @JvmStatic
    fun c(): Boolean = NetworkUtils.isWifiConnected()
}
