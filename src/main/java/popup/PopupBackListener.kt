package popup

import android.widget.PopupWindow
import app.recycler.OnBackClickListener

/** Back on the list closes this popup. */
interface PopupBackListener : OnBackClickListener {
    val popup: PopupWindow
}
