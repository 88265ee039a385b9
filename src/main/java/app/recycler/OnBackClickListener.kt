package app.recycler

import android.view.View
import android.widget.PopupWindow

/** Set on a BackClickRecyclerView to be told of the back key. */
interface OnBackClickListener

/** The view a popup shows. */
internal val PopupWindow.view: View get() = contentView
