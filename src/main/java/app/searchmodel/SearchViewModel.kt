package app.searchmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The search screen's lists: the typed history and the suggestions for the current input. */
class SearchViewModel : ViewModel() {
    val historyItems = MutableLiveData<List<String>>(ArrayList())
    val suggestionItems = MutableLiveData<List<String>>(ArrayList())

    /** Suggests the stored searches that contain [searchText]. */
    fun search(searchText: String) {
        val history = historyItems.value.orEmpty()
        suggestionItems.postValue(if (searchText.isEmpty()) emptyList() else history.filter { it.contains(searchText, true) })
    }
}
