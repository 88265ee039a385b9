package session

/** The dispatcher that runs an HTTP client's asynchronous calls. */
typealias DatabaseSession = okhttp3.Dispatcher
