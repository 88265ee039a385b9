package app.bookmark.menu

import app.browser.SessionClock
import app.search.SearchHistoryStore
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Clears the search screen's stored history (confirmed in its delete dialog). */
class ReaderCleanupCoroutine(@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = SearchHistoryStore.clear(SessionClock.currentSession())
}
