package app.dialogs

/** The stored preference [key] (the app's key-value store takes the value first). */
internal fun app.datastore.internal.DataStoreImpl.Companion.write(key: String, value: Int) =
    app.browser.PrefsStore.putValue(value, key)

/** Asks the server for the user's VIP state; [isInit] stores a differing answer at once. */
internal suspend fun sync(isInit: Boolean) = subscription.initRetryCoroutine(isInit)
