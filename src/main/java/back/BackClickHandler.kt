package back

import android.view.View
import app.recycler.OnBackClickListener

/** Back-key state of a view: with a listener set, the shown view with window focus takes focus so it gets the key. */
class BackClickHandler(@JvmField val view: View) {
    @JvmField var listener: OnBackClickListener? = null

    fun update() {
        val wantsKeys = listener != null && view.isShown && view.hasWindowFocus()
        view.isFocusable = wantsKeys
        view.isFocusableInTouchMode = wantsKeys
        if (wantsKeys) view.requestFocus()
    }
}
