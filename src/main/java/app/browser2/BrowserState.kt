package app.browser2

import app.screenshot.TabNavigator

/** The browser tab's page, as the share handling reads it. */
object BrowserState {
    /** The URL of the page open in the browser tab; empty when none is. */
    val currentUrl: String get() = TabNavigator.browserState?.webView?.url.orEmpty()
}
