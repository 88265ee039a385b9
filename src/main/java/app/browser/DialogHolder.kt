package app.browser

import androidx.fragment.app.DialogFragment
import java.lang.ref.WeakReference

/** The app dialog on screen, closed when the app goes to the background. */
object DialogHolder {
    private var ref: WeakReference<DialogFragment>? = null

    var current: DialogFragment?
        get() = ref?.get()
        set(value) {
            ref = value?.let { WeakReference(it) }
        }
}
