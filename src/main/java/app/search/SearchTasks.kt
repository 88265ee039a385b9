package app.search

import android.view.View
import app.bookmark.SearchHistoryItem
import app.browser.SessionClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** Sets a list of the search screen's view model (main thread). */
internal fun <T> androidx.lifecycle.MutableLiveData<T>.h(value: T) = setValue(value)

/** Texts suggested for the current input on the search screen. */
object RecentSearches {
    @JvmField val items = ArrayList<String>()
}

/** Shows the stored search history on an empty search screen. */
class ShowHistoryTask(
    private val activity: SearchActivity2,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (app.screenshot.TabNavigator.privateMode) return
        activity.getViewModel().historyItems.postValue(SearchHistoryStore.load(SessionClock.currentSession()))
    }
}

/** Puts the given address into the input, selected, with the Go action. */
class ShowUrlTask(
    private val activity: SearchActivity2,
    private val url: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.Main) {
        val bar = activity.getBinding().sibInput
        bar.setSelectWord(url)
        bar.setAction(1)
        bar.showKeyboard()
    }
}

/** Stores one typed search. */
class SaveHistoryTask(
    private val item: SearchHistoryItem,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.IO) { SearchHistoryStore.save(item) }
}

/** After the exit transition, the overlay that swallowed touches is taken away again. */
class CloseSearchTask(
    private val activity: SearchActivity2,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(300)
        activity.getBinding().blocking.visibility = View.GONE
        activity.isClosing = false
    }
}
