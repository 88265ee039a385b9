package app.feedback

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** The rating dialog's feedback form: [liveData] gets true once the server took the text, else false. */
class RatingViewModel : ViewModel() {
    val liveData = MutableLiveData<Boolean>()

    fun submitFeedback(text: String) {
        viewModelScope.launch { ReachabilityCheck(this@RatingViewModel, text).check() }
    }
}
