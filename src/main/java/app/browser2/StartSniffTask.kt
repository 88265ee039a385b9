/*
 * Passes a URL unchanged to the controller's URL-detected handler.
 */
package app.browser2

private suspend fun startSniffTask(loader: BrowserController, url: String) {
    loader.handleUrlDetected(url)
}
