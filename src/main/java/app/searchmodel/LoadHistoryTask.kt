package app.searchmodel

import app.browser.SessionClock
import app.search.SearchHistoryStore
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Reads the search history (off the main thread) into the view model. */
class LoadHistoryTask(
    private val viewModel: SearchViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.historyItems.postValue(SearchHistoryStore.load(SessionClock.currentSession()))
    }
}
