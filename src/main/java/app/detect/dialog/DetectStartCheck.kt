/*
 * Before loading items, shows a disclaimer when a selected item's domain matches a host in
 * DownloadConfig.videoHosts. The preference flag is cleared when the disclaimer is shown, so later
 * calls go straight to loadItems.
 */
package app.detect.dialog

import androidx.fragment.app.d0_2
import app.actions.ActionRunner
import app.bookmark.menu.DisclaimerDialog
import app.browser.PrefsStore
import app.browser.UrlUtils
import app.media.parse2.DownloadConfig

suspend fun startCheck(owner: DetectDialog, fragmentManager: d0_2) {
    if (PrefsStore.getBoolean("COBhXZZFYS", true)) {
        var found = false
        outer@ for (item in owner.items) {
            if (!item.selected) continue
            // A host override for the URL takes precedence over item.url, and items with neither
            // are skipped.
            val url = DownloadConfig.hostOverrides[item.url] ?: item.url ?: continue
            val domain = UrlUtils.getRegistrableDomain(url)
            for (host in DownloadConfig.videoHosts) {
                // The host must start the domain or follow a non-alphanumeric character. So host
                // example.com matches example.com, but ample.com does not match it, because x
                // comes before it.
                if (Regex("(^" + Regex.escape(host) + ")|([^a-zA-Z0-9]+" + Regex.escape(host) + ")", RegexOption.IGNORE_CASE).containsMatchIn(domain)) {
                    found = true
                    break@outer
                }
            }
        }
        if (found) {
            PrefsStore.putBoolean(false, "COBhXZZFYS")
            val dialog = DisclaimerDialog().apply {
                onAccept = ActionRunner(1, owner, fragmentManager)
            }
            dialog.show(fragmentManager.f(), "")
        } else {
            loadItems(owner, fragmentManager)
        }
    } else {
        loadItems(owner, fragmentManager)
    }
}
