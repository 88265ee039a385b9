package androidx.lifecycle

/** The view model that keeps the SavedStateHandles of a screen's view models. */
class b1_2 : ViewModel() {
    val handles = LinkedHashMap<String, SavedStateHandle>()
}
