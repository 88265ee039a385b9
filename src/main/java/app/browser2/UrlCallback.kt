/*
 * Passes url onward once a callback fires: the owner's callback receives it when set, otherwise it
 * goes to TabNavigator.addWebTab. Kind only decides whether the value is cast to String or to
 * ClipboardDialog; after the cast, both paths act the same.
 */
package app.browser2

import app.screenshot.TabNavigator
import app.dialog2.ClipboardDialog

class UrlCallback(
    val owner: BrowserController,
    val url: String,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val str = value as String
                val cb = owner.callback
                if (cb != null) {
                    cb.invoke(url)
                } else {
                    TabNavigator.addWebTab(0, url)
                }
            }
            else -> {
                val dialog = value as ClipboardDialog
                val tag = BrowserController.TAG
                val cb = owner.callback
                if (cb != null) {
                    cb.invoke(url)
                } else {
                    TabNavigator.addWebTab(0, url)
                }
            }
        }
    }
}
