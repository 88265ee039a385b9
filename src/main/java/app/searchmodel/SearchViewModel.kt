package app.searchmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The search screen's lists: the typed history and the suggestions for the current input. */
class SearchViewModel : ViewModel() {
    val historyItems = MutableLiveData<List<String>>(ArrayList())
    val suggestionItems = MutableLiveData<List<String>>(ArrayList())
}
