package scopes

/** The app's main-thread scope. */
fun mainScope() = app.coroutines.CoroutineScopes.mainScope()
