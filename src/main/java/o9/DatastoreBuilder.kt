package o9

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.b1_2

/** The download flow's loading-dialog flag and the owner's saved-state handles view model. */
object DatastoreBuilder {
    /** True while the loading dialog before a download's ad is on screen. */
    @JvmStatic
    var isLoadingShown = false

    /** The view model keeping [owner]'s SavedStateHandles, made on first use. */
    @JvmStatic
    fun create(owner: ViewModelStoreOwner): b1_2 =
        ViewModelProvider(owner, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = b1_2() as T
        }).get("androidx.lifecycle.internal.SavedStateHandlesVM", b1_2::class.java)
}
