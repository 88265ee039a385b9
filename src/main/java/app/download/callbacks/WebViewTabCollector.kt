package app.download.callbacks

/** Collects the browser tab's speed-dial rows (StateCollector kind 2). */
typealias WebViewTabCollector = app.startup.StateCollector
