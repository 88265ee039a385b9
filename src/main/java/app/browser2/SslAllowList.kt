package app.browser2

import android.net.Uri

/** Hosts whose certificate warning the user chose to pass for this run of the app. */
object SslAllowList {
    private val hosts = HashSet<String>()

    fun allow(host: String?) {
        if (!host.isNullOrEmpty()) hosts.add(host)
    }

    fun isAllowed(url: String?): Boolean {
        val host = Uri.parse(url ?: return false).host ?: return false
        return host in hosts
    }
}
