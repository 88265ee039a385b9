package app.browser2

/** The page-script injector a client is built with. */
typealias JavaScriptInject = ScriptLoader
