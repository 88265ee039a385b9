/*
 * Holds search state for the detect dialog. search records the query, then launches
 * FilterItemsTask on AppScope, which receives this view model.
 */
package app.detect.dialog

import androidx.lifecycle.ViewModel
import app.browser.AppScope
import app.bookmark.StatusCoded
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SearchViewModel : ViewModel() {
    var searchText = ""
        private set
    val mutableItems = MutableStateFlow<ArrayList<StatusCoded>>(ArrayList())
    val items = mutableItems.asStateFlow()
    val resolutionItems: ArrayList<StatusCoded> = ArrayList()
    val mutableSelected = MutableStateFlow(0)
    val selected = mutableSelected.asStateFlow()

    fun search(searchText: String) {
        // Set before launching, so the latest query is readable while filtering runs.
        this.searchText = searchText
        AppScope.launch {
            FilterItemsTask(this@SearchViewModel, searchText).run()
        }
    }
}
